package com.lantenix.async;

/**
 * Background step that adds the pending BQ views once scrolling permits it.
 */
class BQSyncThread extends Thread {
    private final BQSync sync;

    BQSyncThread(BQSync sync) {
        this.sync = sync;
    }

    @Override
    public void run() {
        // Wait until scrolling has stopped before adding views
        if (!sync.allow) {
            // allow is read once. If it is false, the thread waits on the lock monitor until
            // notified, and an interrupt also ends the wait and goes on to add the views.
            synchronized (sync.lock) { 
                try {
                    sync.lock.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        // addBQViews runs while holding the mPoisitions monitor, so other code synchronizing on it
        // waits.
        synchronized (sync.mPoisitions) { 
            sync.addBQViews();
        }
    }
}
