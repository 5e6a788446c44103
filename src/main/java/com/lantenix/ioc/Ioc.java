/*
 * Static facade with no state of its own: every method forwards to the shared IocContainer
 * instance to bind a class, look up objects by class, tag or both, or reach the Application stored
 * through initApplication.
 */
package com.lantenix.ioc;

import android.app.Application;
import android.content.Context;

/**
 * @desc：IOC容器
 */
public class Ioc {

    public static <T> T get(Class<T> classType) {
        return IocContainer.getShare().get(classType);
    }

    public static Instance bind(Class classType) {
        return IocContainer.getShare().bind(classType);
    }

    public static <T> T get(Class<T> classType, String tag) {
        return IocContainer.getShare().get(classType, tag);
    }

    /**
     * Looks up by tag alone; T is inferred from the assignment target.
     */
    public static <T> T get(String tag) {
        return IocContainer.getShare().get(tag);
    }

    public static <T extends Application> T getApplication() {
        return IocContainer.getShare().getApplication();
    }

    public static void initApplication(Application _application) {
        IocContainer.getShare().initApplication(_application);
    }

    public static Context getApplicationContext() {
        return IocContainer.getShare().getApplicationContext();
    }
}
