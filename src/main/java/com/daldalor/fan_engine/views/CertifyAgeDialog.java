/*
 * A dialog that asks the user to confirm they meet the alcohol age limit before continuing. On
 * creation it reads the in-seat store from the shared data manager and picks the minimum age. It
 * fills the title, body and acknowledgement text from the store's own policy strings, or from app
 * string templates filled in with that age. Ticking the checkbox, either directly or by tapping
 * its container, enables and recolours the submit button. Submit records the checkbox state in
 * isAccepted and dismisses; cancel only dismisses.
 */
package com.daldalor.fan_engine.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.api.models.order.Store;
import com.daldalor.fan_engine.databinding.LayoutCertifyAgeBinding;
import com.daldalor.fan_engine.managers.AppStringManager;
import com.daldalor.fan_engine.managers.InSeatStoreDataManager;

import org.apache.commons.lang3.StringUtils;

public class CertifyAgeDialog extends Dialog {
    /**
     * Used whenever the store is missing or gives no positive age of its own.
     */
    private static final int ALCOHOL_MIN_AGE = 21;

    private LayoutCertifyAgeBinding layout;

    /**
     * Written only by the submit button, from the checkbox state at the moment of the tap; cancel
     * leaves it unchanged, so it stays false unless submit was tapped with the box ticked.
     */
    public boolean isAccepted;

    public CertifyAgeDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        layout = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_certify_age, null, false);
        setContentView(layout.getRoot());

        Store inseatStore = InSeatStoreDataManager.getInstance().getStore();

        // A store age of 18 replaces the default, while a null store or a store age of 0 or below
        // keeps 21.
        int minAgeValue = ALCOHOL_MIN_AGE;
        if (inseatStore != null && inseatStore.alcoholMinimumAge > 0) {
            minAgeValue = inseatStore.alcoholMinimumAge;
        }

        // Store text wins when it is non-null and non-empty; otherwise the template gets the
        // chosen age as its argument. The body and acknowledgement below follow the same rule.
        String headerText = inseatStore == null || StringUtils.isEmpty(inseatStore.alcoholPolicyHeader) ?
                AppStringManager.INSTANCE.getString("inseat.verify.heading", minAgeValue)
                : inseatStore.alcoholPolicyHeader;
        layout.titleTextView.setText(headerText);

        String bodyText = inseatStore == null || StringUtils.isEmpty(inseatStore.alcoholPolicyBody) ?
                AppStringManager.INSTANCE.getString("inseat.verify.body", minAgeValue)
                : inseatStore.alcoholPolicyBody;
        layout.certifyBodyTextView.setText(bodyText);

        String certifyText = inseatStore == null || StringUtils.isEmpty(inseatStore.alcoholPolicyAcknowledgement) ?
                AppStringManager.INSTANCE.getString("inseat.verify.agreement", minAgeValue)
                : inseatStore.alcoholPolicyAcknowledgement;
        layout.certifyText.setText(certifyText);

        layout.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isAccepted = layout.certifyCheckbox.isChecked();
                dismiss();
            }
        });

        layout.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        layout.certifyContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggling also fires the checked-change listener below, so the button gets the
                // same update twice.
                layout.certifyCheckbox.toggle();
                setEnabledButton();
            }
        });

        layout.certifyCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setEnabledButton();
            }
        });
    }

    /**
     * Keeps the submit button usable only while the box is ticked, with darker gray text when
     * enabled and light gray when disabled. It runs only on checkbox changes, so the button's
     * state before the first change comes from the layout.
     */
    private void setEnabledButton() {
        if (layout.certifyCheckbox.isChecked()) {
            layout.submitButton.setEnabled(true);
            layout.submitButton.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_6E6E6E));
        } else {
            layout.submitButton.setEnabled(false);
            layout.submitButton.setTextColor(ContextCompat.getColor(getContext(), R.color.daldalor_light_gray));
        }
    }
}
