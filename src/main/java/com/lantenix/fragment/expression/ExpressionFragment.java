/*
 * Hosts two radio-button tabs that swap a default and a jingdian expression grid inside
 * expression_detail_container of a layout that is inflated once and reused. The child fragment
 * manager fetched in onCreate keeps the two grids under the tags "h" and "j". Checking a tab
 * detaches whichever grids exist, then adds or reattaches the chosen one. The EditText given
 * through bindEdtText is handed to the grid being shown, so it should be bound before the first
 * onCreateView, because that call already checks the default tab.
 */
package com.lantenix.fragment.expression;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;

import com.lantenix.R;
import com.lantenix.base.BaseFragment;

/**
 * 表情tab页Fragment
 */
public class ExpressionFragment extends BaseFragment {
    private View view;
    private RadioButton defaultTab;
    private RadioButton jingdian_check;
    FragmentManager fragmentManager;

    /**
     * Target text field passed on to each grid; it stays null until bindEdtText is called, and a
     * grid created earlier receives that null.
     */
    EditText editText;

    public void bindEdtText(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The grids live inside this fragment's own view, so the child manager is needed; the
        // listener reads this field, so onCreate must run before any tab is checked.
        fragmentManager = getChildFragmentManager();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Later calls return the cached view, so the listeners are registered and the default tab
        // is checked only once.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_expression, container, false);
            defaultTab = (RadioButton) view.findViewById(R.id.default_tab);
            jingdian_check = (RadioButton) view.findViewById(R.id.jingdian_check);

            defaultTab.setOnCheckedChangeListener(new RadioTabChangeListen());
            jingdian_check.setOnCheckedChangeListener(new RadioTabChangeListen());

            // Checking here fires the listener at once, which adds the default grid under tag "h"
            // before the view is returned.
            defaultTab.setChecked(true);
        }
        // A cached view can still sit in its earlier parent, and ViewGroup.addView throws for a
        // child that already has a parent, so it is removed first.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }

    /**
     * The same listener class serves both tabs; a switch fires an uncheck on the old tab and a
     * check on the new one, and only the check does any work.
     */
    private class RadioTabChangeListen implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                DefaultExpressionFragment defaultExpressionFragment = (DefaultExpressionFragment) fragmentManager.findFragmentByTag("h");
                JingDianExpressionFragment jingDianExpressionFragment = (JingDianExpressionFragment) fragmentManager.findFragmentByTag("j");
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                if (defaultExpressionFragment != null) {
                    transaction.detach(defaultExpressionFragment);
                }

                if (jingDianExpressionFragment != null) {
                    transaction.detach(jingDianExpressionFragment);
                }
                // Example: the first check of jingdian_check detaches "h" and adds a new
                // JingDianExpressionFragment under "j"; checking default_tab afterwards detaches
                // "j" and reattaches "h".
                switch (buttonView.getId()) {
                    case R.id.default_tab:
                        if (defaultExpressionFragment == null) {
                            defaultExpressionFragment = new DefaultExpressionFragment();
                            transaction.add(R.id.expression_detail_container, defaultExpressionFragment, "h");
                            defaultExpressionFragment.bindEdtText(editText);
                        } else {
                            defaultExpressionFragment.bindEdtText(editText);
                            transaction.attach(defaultExpressionFragment);
                        }
                        break;
                    case R.id.jingdian_check:
                        if (jingDianExpressionFragment == null) {
                            jingDianExpressionFragment = new JingDianExpressionFragment();
                            jingDianExpressionFragment.bindEdtText(editText);
                            transaction.add(R.id.expression_detail_container, jingDianExpressionFragment, "j");
                        } else {
                            jingDianExpressionFragment.bindEdtText(editText);
                            transaction.attach(jingDianExpressionFragment);
                        }
                        break;
                }
                // Allowing state loss lets the switch go through even after the host saved its
                // state.
                transaction.commitAllowingStateLoss();
            }
        }
    }
}
