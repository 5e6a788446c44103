/*
 * Shows a pull-to-refresh list of star pets fetched a page at a time from StarApi and lets a
 * logged-in user apply through the approval screen. onResume resets page to 1 and sends a new
 * request, so the list is requested again each time the activity comes to the foreground, with
 * StarPetsCallback handling the response. A row tap opens the pet owner's home screen.
 */
package com.lantenix.activity.find;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allavio.bonesocial.activity.R;
import com.lantenix.adapter.pet.StarPetAdapter;
import com.lantenix.activity.BaseActivity;
import com.lantenix.activity.my.MasterHomeActivity;
import com.lantenix.model.find.FindStarPetEntity;
import com.lantenix.net.api.StarApi;
import com.lantenix.view.pullview.CCListView;
import com.lantenix.view.pullview.PullListener;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

public class FindStarPetActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    int pageSize = 10;
    int page = 1;
    int offset = 0;

    // Find Star Pet List View
    @ViewInject(R.id.list_star_pets)
    CCListView petList;
    @ViewInject(R.id.note)
    TextView noteText;
    @ViewInject(R.id.apply)
    Button applyButton;
    @ViewInject(R.id.layout_shenqin)
    RelativeLayout applyLayout;

    /**
     * Built over the same pets list instance, so rows show whatever is put into pets once the
     * adapter is notified.
     */
    BaseAdapter adapter;

    // Entities.
    ArrayList<FindStarPetEntity> pets;

    /**
     * Listeners
     */
    private void bindListeners() {
        applyButton.setOnClickListener(this);
        petList.setOnItemClickListener(this);
    }

    /**
     * API
     */
    final void loadPets() {
        StarApi.getInstance()
                .createRequest(String.valueOf(pageSize),
                        String.valueOf(page),
                        new StarPetsCallback(FindStarPetActivity.this), FindStarPetActivity.this).send();
    }

    @Override
    public void onClick(View v) {
        // Only the apply button uses this listener; without user info the add-pet dialog is shown
        // instead of opening the approval screen with type "2".
        if (!hasUserInfo()) {
            showAddPetDialog();
        } else {
            Intent intent = new Intent(this, ApproveActivity.class);
            intent.putExtra("type", "2");
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.activity_find_starpet);

        navBar = setupNavBar();
        navBar.setTitleText("达宠");
        navBar.setLogo(R.drawable.drop_back);
        noteText.setText(getResources().getString(R.string.star_pet));

        // Models.
        pets = new ArrayList<>();

        // Adapter.
        adapter = new StarPetAdapter(this, pets);

        petList.setAdapter(adapter);
        petList.setAbOnListViewListener(refreshListener);

        // Logged-out users never see the apply section.
        if (!isUserLoggedIn()) {
            applyLayout.setVisibility(View.GONE);
        }

        bindListeners();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions run one ahead of pets indexes: position 1 opens pets.get(0).
        FindStarPetEntity pet = pets.get(position - 1);

        Intent intent = new Intent(FindStarPetActivity.this, MasterHomeActivity.class);
        intent.putExtra("uid", pet.getUid());
        intent.putExtra("username", pet.getPetname());
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();

        page = 1;
        loadPets();
    }

    /**
     * Field initialisers run during construction, so this listener already exists when onCreate
     * passes it to the list, even though it is declared last.
     */
    public PullListener refreshListener = new StarPetRefreshListener(
            FindStarPetActivity.this);

}
