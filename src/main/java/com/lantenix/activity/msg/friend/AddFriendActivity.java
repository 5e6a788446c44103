/*
 * Runs the add-friend screen, which has a search view above a container showing one of three
 * pages, numbered 0 to 2, chosen through chanGeFragment. The search view and each page get the
 * same FragmentMoved listener, so either can switch pages by calling changeFragment, and text
 * typed in the search view goes to the search page. The current page number is kept in nowNum.
 * From any other page, the back button and the back key return to page 0.
 */
package com.lantenix.activity.msg.friend;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.Bind;

import com.lantenix.R;
import com.lantenix.base.BaseActivity;
import com.lantenix.base.BaseFragment;
import com.lantenix.fragment.msg.AddFriengOneFagment;
import com.lantenix.fragment.msg.AddFriengPhoneFagment;
import com.lantenix.fragment.msg.AddFriengSearchFagment;
import com.lantenix.util.OSInfoUtil;
import com.lantenix.view.lantenix.widget.AddFriendSearchView;

public class AddFriendActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.add_friend_search_view)
    AddFriendSearchView add_friend_search_view;

    /**
     * Page fragments. The page 2 fragment is created lazily in chanGeFragment, and the other two
     * are created in initView. frag is the page now in the container, and it is removed before the
     * next page is added.
     */
    AddFriengOneFagment addFriengOneFagment;
    AddFriengSearchFagment addFriengSearchFagment;
    AddFriengPhoneFagment addFriengPhoneFagment;
    BaseFragment frag = null;


    /**
     * Must run before the first chanGeFragment call. The text listener reads
     * addFriengSearchFagment each time it fires, so if chanGeFragment later swaps in a found
     * fragment, later text goes to that instance.
     */
    private void initView() {
        setRightOnClickListener(this);
        add_friend_search_view.setFragmentMoved(onFragmentMoved);
        addFriengOneFagment = new AddFriengOneFagment();
        addFriengSearchFagment = new AddFriengSearchFagment();
        add_friend_search_view.setOnEditTextChanged(new AddFriendSearchView.OnEditTextChanged() {
            @Override
            public void onEditTextChanged(String text) {
                addFriengSearchFagment.searchData(text);
            }
        });
    }

    /**
     * Starts at -1, which matches no page, so the equality check does not skip the first
     * chanGeFragment(0) from onCreate.
     */
    int nowNum = -1;

    /**
     * If a fragment is already registered under the tag passed in the intent extra "data", it is
     * used for the chosen page; otherwise the cached instance or a new one is used. Asking for the
     * page already shown returns at once. For example, on page 1, chanGeFragment(0) removes the
     * search page and adds the first page.
     */
    final void chanGeFragment(int num) {
        if (nowNum == num) return;
        nowNum = num;
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(this.getIntent()
                .getStringExtra("data"));
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        switch (num) {
            case 0:
                add_friend_search_view.changeType();
                if (fragment != null) {
                    addFriengOneFagment = (AddFriengOneFagment) fragment;
                }

                if (addFriengOneFagment == null) {
                    addFriengOneFagment = new AddFriengOneFagment();
                }
                if (frag != null) {
                    transaction.remove(frag);
                }
                addFriengOneFagment.setFragmentMoved(onFragmentMoved);
                frag = addFriengOneFagment;
                // setCustomAnimations applies only to operations added after it, so the remove
                // above runs without animation and the add below animates.
                transaction.setCustomAnimations(R.anim.activity_scale_in, R.anim.activity_fade_out);
                break;
            case 1://搜索页
                if (fragment != null) {
                    addFriengSearchFagment = (AddFriengSearchFagment) fragment;
                }

                if (addFriengSearchFagment == null) {
                    addFriengSearchFagment = new AddFriengSearchFagment();
                }
                if (frag != null) {
                    transaction.remove(frag);
                }
                addFriengSearchFagment.setFragmentMoved(onFragmentMoved);
                frag = addFriengSearchFagment;
                transaction.setCustomAnimations(R.anim.activity_scale_in, R.anim.activity_down_to_up);
                break;
            case 2:
                if (fragment != null) {
                    addFriengPhoneFagment = (AddFriengPhoneFagment) fragment;
                }

                if (addFriengPhoneFagment == null) {
                    addFriengPhoneFagment = new AddFriengPhoneFagment();
                }
                if (frag != null) {
                    transaction.remove(frag);
                }
                addFriengPhoneFagment.setFragmentMoved(onFragmentMoved);
                frag = addFriengPhoneFagment;
                transaction.setCustomAnimations(R.anim.activity_scale_in, R.anim.activity_down_to_up);
                break;
            default:
                break;
        }
        transaction.add(R.id.friend_top_ly, frag, R.id.friend_top_ly + "");
        transaction.commit();
    }

    /**
     * onMoved does nothing here. changeFragment routes page requests from the fragments and the
     * search view into chanGeFragment.
     */
    FragmentMoved onFragmentMoved = new FragmentMoved() {
        @Override
        public void onMoved(float distance) {

        }

        @Override
        public void changeFragment(int pos) {
            chanGeFragment(pos);
        }
    };

    @Override
    public void onClick(View v) {
         switch (v.getId()) {
            case R.id.btn_right:
                add_friend_search_view.changeType();
                View view = getWindow().peekDecorView();
                if (view != null) {
                    InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                onFragmentMoved.onMoved(0f);
                chanGeFragment(0);
                break;
             case R.id.btn_back:
                 if(nowNum!=0){
                     OSInfoUtil.dimssForcedByView(this,v);
                     chanGeFragment(0);
                 }else{
                     finish();
                 }
                 break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // After going back to page 0, returning false skips super, so the activity is not
        // finished. On page 0 the default back handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(nowNum!=0){
                chanGeFragment(0);
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLyContentByLayoutId(this, R.layout.activity_add_friend_fagemnt);
        setTabTitleTxt("添加好友",true);
        initView();
        chanGeFragment(0);
    }



    public interface FragmentMoved {
        int asd = 0;
        void onMoved(final float distance);
        void changeFragment(int pos);
    }
}
