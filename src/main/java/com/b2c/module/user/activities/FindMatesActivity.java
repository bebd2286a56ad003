/*
 * Lets a new user choose between two category kinds, Forte and Objectives, using a radio group.
 * Each choice opens CategoryActivity to pick items. Each returned list is stored per kind and
 * posted straight to the server through DataManager. The checked radio button's text decides which
 * kind every step works on, and mCategoryEnum carries that choice from onActivityResult into
 * postCategory. "Let's start" then clears the task stack and opens the home screen.
 */
package com.b2c.module.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.b2c.R;
import com.b2c.constant.AppConstants;
import com.b2c.http.DataManager;
import com.b2c.http.ErrorManager;
import com.b2c.model.common.MessageResponse;
import com.b2c.model.forteAndObjective.CategoryRequest;
import com.b2c.model.forteAndObjective.ForteAndObejectiveData;
import com.b2c.module.common.CategoryEnum;
import com.b2c.module.home.NewHomeActivity;
import com.b2c.module.profile.activity.CategoryActivity;
import com.b2c.util.ProgressHelper;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.radiobutton.MaterialRadioButton;

import java.util.ArrayList;

public class FindMatesActivity extends AppCompatActivity implements
        AppConstants,
        RadioGroup.OnCheckedChangeListener {

    /**
     * Request code matched in onActivityResult to recognise the category picker's result.
     */
    private static final int REQUEST_CATEGORY = 1003;

    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.chip_group)
    ChipGroup chipGroup;
    @BindView(R.id.root)
    ConstraintLayout root;

    private CategoryEnum mCategoryEnum;
    /**
     * Both lists start empty rather than null, so the picker and onCheckedChanged can use them
     * before any result arrives.
     */
    private ArrayList<ForteAndObejectiveData>mFortes=new ArrayList<>();
    private ArrayList<ForteAndObejectiveData>mObjectives=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_mates);
        ButterKnife.bind(this);
        radioGroup.setOnCheckedChangeListener(this);
        // Checking the first button after the listener is registered makes onCheckedChanged run
        // for the initial selection as well.
        MaterialRadioButton button= (MaterialRadioButton) radioGroup.getChildAt(0);
        button.setChecked(true);
    }

    @OnClick(R.id.button_select)
    void onSelectTapped() {
        RadioButton radioButton
                = findViewById(radioGroup.getCheckedRadioButtonId());

        String value = radioButton.getText().toString();
        Intent categoryIntent = new Intent(this, CategoryActivity.class);
        // The button label is compared with "Forte"; any other label, such as the second button's,
        // counts as Objectives.
        categoryIntent.putExtra("data", value.equals("Forte") ? CategoryEnum.FORTE : CategoryEnum.OBJECTIVES);
        // The list already picked for that kind is sent along, so the picker receives the previous
        // selection.
        categoryIntent.putExtra("selected_data", value.equals("Forte")?mFortes:mObjectives);
        startActivityForResult(categoryIntent, REQUEST_CATEGORY);
    }

    @OnClick(R.id.button_lets_start)
    void onLetsStartTapped() {
        Intent intent = new Intent(this, NewHomeActivity.class);
        // CLEAR_TASK together with NEW_TASK empties the current task before home starts, so Back
        // from home cannot return to onboarding screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CATEGORY) {
            ArrayList<ForteAndObejectiveData> list
                    = (ArrayList<ForteAndObejectiveData>) data.getSerializableExtra("data");
            RadioButton radioButton
                    = findViewById(radioGroup.getCheckedRadioButtonId());
            String value = radioButton.getText().toString();
            // The kind is taken from the currently checked button, which is still the one used
            // when the picker was launched.
            if(value.equals("Forte")){
                mFortes=list;
                // mCategoryEnum must be set before postCategory, which reads it for both the list
                // and the URL.
                mCategoryEnum=CategoryEnum.FORTE;
            }else
            {
                mObjectives=list;
                mCategoryEnum=CategoryEnum.OBJECTIVES;
            }
            postCategory();
            addChips(list);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only the radio_forte id shows Forte items; any other checked id falls to Objectives.
        if (checkedId == R.id.radio_forte) {
            addChips(mFortes);
        } else {
            addChips(mObjectives);
        }

    }

    private void addChips(ArrayList<ForteAndObejectiveData> list) {
    }

    private void postCategory() {
        ProgressHelper.start(this);
        CategoryRequest request=new CategoryRequest();
        // Sends only the list for the kind just picked, to the endpoint that the enum supplies
        // through getUrl.
        request.setDatas(mCategoryEnum==CategoryEnum.FORTE?mFortes:mObjectives);
        DataManager.getInstance().postCategory(mCategoryEnum.getUrl(),
                request, MessageResponse.class,
                new DataManager.DataManagerListener<MessageResponse>() {
                    @Override
                    public void onSuccess(MessageResponse response) {
                        // Success only hides progress. The response message is not shown.
                        ProgressHelper.stop();
                    }

                    @Override
                    public void onError(Object message) {
                        ProgressHelper.stop();
                        new ErrorManager(FindMatesActivity.this, root, message)
                                .handleErrorResponse();
                    }
                });
    }
}
