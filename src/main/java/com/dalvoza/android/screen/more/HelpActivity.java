/*
 * Shows a help screen with a text box and a submit button in the toolbar, and sends the typed text
 * through Settings.help. onCreate sets the layout, then populate binds the views and sets up the
 * toolbar, title, hint and button label. The send handler is attached to the right button by the
 * generated binding.
 */
package com.dalvoza.android.screen.more;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvoza.android.R;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.network.Settings;
import com.dalvoza.android.ui.dialog.CustomDialog;
import com.dalvoza.android.util.StringUtility;

import de.mivotor.fontinator.FontButton;
import de.mivotor.fontinator.FontEditText;
import de.mivotor.fontinator.FontTextView;

public class HelpActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)Toolbar toolbar;
    @BindView(R.id.btnRight)FontButton btnRight;
    @BindView(R.id.etText)FontEditText etText;

    /**
     * Created during construction with this activity as its argument, before onCreate has run.
     */
    Strings strings = new Strings(this);

    @OnClick(R.id.btnRight)
    void send(){
        try {
            // An empty box sends nothing and gives no feedback to the user.
            if(etText.getText().length() == 0){
                return;
            }
            new Settings().help(this, etText.getText().toString());
        }catch (Exception e){
            // Any exception from reading the text or calling help is shown to the user as an error
            // dialog with its message, not rethrown.
            CustomDialog.error(this, e.getMessage());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        populate();

    }

    private void populate(){
        // Binding must come before the toolbar and etText are used below, or those fields are
        // still null.
        ButterKnife.bind(this);
        // Keeps the soft keyboard closed when the screen opens, even though etText is present.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        setSupportActionBar(toolbar);
        // The built-in title is hidden because the toolbar's own txtTitle view carries the
        // upper-cased title instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        FontTextView txtTitle = toolbar.findViewById(R.id.txtTitle);
        txtTitle.setText(StringUtility.caps(strings.help()));


        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        etText.setHint(strings.help_hint());
        btnRight.setText(strings.submit());
    }
}
