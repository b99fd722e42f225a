/*
 * Reads a phone number with a country picker and an optional message, builds a chat link carrying
 * both, and sends it to the chosen messaging app only. An empty number stops with a toast. A
 * missing app is caught and reported instead of crashing.
 */
package com.velrabex.app;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.hbb20.CountryCodePicker;

import butterknife.ButterKnife;

/**
 * Opens a chat with any number, with its country code and a message, in WhatsApp or WhatsApp
 * Business.
 */
public class DirectChatActivity extends BaseActivity {

    static final String WHATSAPP = "com.whatsapp";
    static final String WHATSAPP_BUSINESS = "com.whatsapp.w4b";

    RelativeLayout adslayout;
    ImageButton backbtn;
    CountryCodePicker ccp;
    CoordinatorLayout coordinatorlayout;
    EditText phonenumberedttxt;
    RadioButton radio_whatsapp;
    RadioButton radio_whatsappbusiness;
    TextView sendbtn;
    TextView title;
    Toolbar toolbar;
    EditText whatsappmsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_directchat);
        ButterKnife.bind(this);
        // Links the number field to the picker, so getFullNumber later returns the picked country
        // code joined to the typed number.
        ccp.registerCarrierNumberEditText(phonenumberedttxt);
        sendbtn.setOnClickListener(this::onViewClicked);
    }

    /** The back button. */
    public void onViewClicked() {
        onBackPressed();
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.sendbtn) {
            sendMessage();
        }
    }

    private void sendMessage() {
        if (phonenumberedttxt.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, R.string.enter_phone_number, Toast.LENGTH_SHORT).show();
            return;
        }
        // appendQueryParameter encodes both values, so a message "hi there" goes out as
        // "hi%20there".
        Uri chat = Uri.parse("https://api.whatsapp.com/send").buildUpon()
                .appendQueryParameter("phone", ccp.getFullNumber())
                .appendQueryParameter("text", whatsappmsg.getText().toString())
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, chat);
        // The business package is used only when its button is checked. In every other case,
        // including neither button checked, the standard package is chosen. With the package
        // fixed, no other app can take the link.
        intent.setPackage(radio_whatsappbusiness.isChecked() ? WHATSAPP_BUSINESS : WHATSAPP);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.app_not_installed, Toast.LENGTH_SHORT).show();
        }
    }
}
