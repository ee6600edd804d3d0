/*
 * Asks whether the business is a restaurant or a supplier and opens OutletNameActivity with that
 * choice. Each choice button sets template and then calls start, which puts the value into the
 * intent extras under "type". Back only finishes the activity.
 */
package com.dalvoza.android.screen.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvoza.android.R;
import com.dalvoza.android.global.Strings;

import de.mivotor.fontinator.FontTextView;

public class BusinessNatureActivity extends AppCompatActivity {
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.txtLoginMessage)
    FontTextView txtLoginMessage;
    @BindView(R.id.btnResturant)
    FontTextView btnResturant;
    @BindView(R.id.btnSupplier)
    FontTextView btnSupplier;
    private Strings strings = new Strings(this);

    @OnClick(R.id.btnSupplier)
    void supplier() {
        // template must be set before start runs, because start reads the field rather than taking
        // a parameter.
        template = "supplier";
        start();
    }

    @OnClick(R.id.btnResturant)
    void kitchen() {
        template = "restaurant";
        start();
    }

    void start() {
        // Starting the activity does not finish this one, so back from the outlet-name screen
        // returns here.
        Intent intent = new Intent(this, OutletNameActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("type", template);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @OnClick(R.id.imgBack)
    void back() {
        finish();
    }

    /**
     * Stays empty until a button is tapped. start is only reached right after supplier or kitchen
     * assigns it.
     */
    String template = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_nature);
        // Binding must come before the setText calls, because the view fields are null until it
        // runs.
        ButterKnife.bind(this);
        txtLoginMessage.setText(strings.business_nature_heading());
        btnResturant.setText(strings.business_nature_restaurant());
        btnSupplier.setText(strings.business_nature_supplier());
    }
}
