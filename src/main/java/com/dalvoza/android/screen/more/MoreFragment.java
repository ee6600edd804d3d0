/*
 * Shows the "more" tab as a list of rows and turns a tap on a row into navigation, a phone call, a
 * share or a logout. onCreateView inflates the layout, and populate then binds the views, shows
 * the list and builds the rows. Which optional rows appear depends on the feature flags in the
 * TemplateDTO from AppConfig. The click listener finds a tapped row's action by its tag in rows,
 * so rows must match the adapter's positions exactly. onResume redraws the list when another
 * screen has set AppConfig.profileUpdated.
 */
package com.dalvoza.android.screen.more;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoza.android.R;
import com.dalvoza.android.adapter.more.MoreAdapter;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.Constants;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.pojo.RowDTO;
import com.dalvoza.android.pojo.TemplateDTO;
import com.dalvoza.android.screen.DashboardActivity;
import com.dalvoza.android.screen.supplier_reports.SupplierReportsActivity;
import com.dalvoza.android.ui.dialog.CustomDialog;
import com.dalvoza.android.ui.dialog.CustomDialogSelectListener;

import java.util.ArrayList;
import java.util.List;

public class MoreFragment extends Fragment {
    /**
     * Four views share one spot on screen, and the show methods below make exactly one of them
     * visible.
     */
    @BindView(R.id.viewNoHistory)View viewNoHistory;
    @BindView(R.id.viewLoading)View viewLoading;
    @BindView(R.id.viewNoInternet)View viewNoInternet;
    @BindView(R.id.listItems)ListView listItems;

    private Strings strings;
    private View parentView;
    /**
     * Shared by setAdapter, which fills it, and the click listener, which reads it by position, so
     * both see the same order.
     */
    private List<RowDTO> rows;
    private MoreAdapter moreAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_more, container, false);
        // Created here rather than at field time, because getActivity is only available once the
        // fragment is attached.
        strings = new Strings(getActivity());

        // Lets this fragment receive the host's options-menu callbacks.
        setHasOptionsMenu(true);

        populate();

        return parentView;
    }

    private void populate(){
        ButterKnife.bind(this, parentView);
        // showData runs before setAdapter; it only sets visibility, so the list is shown while it
        // is still empty and then filled.
        showData();
        setAdapter();

        listItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap is routed by the row's tag, not by its position. Separator rows set no
                // tag.
                switch (rows.get(position).getTag()){
                    case Constants.PROFILE:
                        Intent profile = new Intent(getActivity(), ProfileActivity.class);
                        startActivity(profile);
                        break;
                    case Constants.USERS:
                        Intent users = new Intent(getActivity(), UsersActivity.class);
                        startActivity(users);
                        break;
                    case Constants.SUPPLIERS:
                        Intent suppliers = new Intent(getActivity(), SuppliersActivity.class);
                        startActivity(suppliers);
                        break;
                    case Constants.CUSTOMER_CARE:
                        // The number is placed in a static AppConfig field before the host's
                        // call() runs, not passed as an argument. The cast requires the fragment
                        // to be hosted by DashboardActivity, or a ClassCastException is thrown
                        // here.
                        AppConfig.mobile = AppConfig.CUSTOMER_CARE;
                        ((DashboardActivity)getActivity()).call();
                        break;
                    case Constants.ABOUT:
                        Intent about = new Intent(getActivity(), LegalActivity.class);
                        startActivity(about);
                        break;
                    case Constants.SHARE:
                        String shareBody = strings.share_message();
                        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                        sharingIntent.setType("text/plain");
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                        // Wrapping the send intent in a chooser makes the system offer a list of
                        // apps, titled with the localized prompt.
                        startActivity(Intent.createChooser(sharingIntent, strings.share_using()));
                        break;
                    case Constants.FIND_NEW_SUPPLIER:
                        Intent findSupplier = new Intent(getActivity(), FindNewSupplierActivity.class);
                        startActivity(findSupplier);
                        break;
                    case Constants.CUSTOMERS:
                        Intent customers = new Intent(getActivity(), CustomersActivity.class);
                        startActivity(customers);
                        break;
                    case Constants.CHANGE_PASSWORD:
                        Intent password = new Intent(getActivity(), EditPasswordActivity.class);
                        startActivity(password);
                        break;
                    case Constants.LOGOUT:
                        CustomDialog customDialog = new CustomDialog(getActivity());
                        customDialog.setTitle(strings.logout_popup_title());
                        customDialog.setMessage(strings.logout_message());
                        customDialog.setPositiveMessage(strings.logout_popup_button());
                        customDialog.setNegativeMessage(strings.cancel());
                        // The callback's boolean is not checked, so logout runs whenever the
                        // dialog invokes this listener.
                        customDialog.setCustomDialogClickListener(new CustomDialogSelectListener() {
                            @Override
                            public void customDialogClickListener(boolean value) {
                                AppConfig.logout(getActivity());
                            }
                        });
                        customDialog.show();
                        break;
                    case Constants.REPORTS:
                        Intent supplierReports = new Intent(getActivity(), SupplierReportsActivity.class);
                        startActivity(supplierReports);
                        break;
                }
            }
        });
    }

    private void setAdapter(){
        // The TemplateDTO flags decide which optional rows appear. The profile, help, about,
        // share, change-password and logout rows are always added.
        TemplateDTO templateDTO = AppConfig.getTemplateDTO(getActivity());

        rows = new ArrayList<>();
        RowDTO row = new RowDTO();
        row.setRow(Constants.DETAILS);
        row.setTag(Constants.PROFILE);
        rows.add(row);

        row = new RowDTO();
        // A BLANK row is a separator that carries no tag or text.
        row.setRow(Constants.BLANK);
        rows.add(row);

        // The reports row and its separator appear only when the account is both a supplier and
        // has closing enabled.
        if(templateDTO.is_supplier() && templateDTO.isClosing()){
            row = new RowDTO();
            row.setRow(Constants.SIMPLE);
            row.setImage(R.drawable.ic_equalizer_black_18dp);
            row.setValue(strings.reports_tab());
            row.setTag(Constants.REPORTS);
            rows.add(row);

            row = new RowDTO();
            row.setRow(Constants.BLANK);
            rows.add(row);
        }

        if(templateDTO.isUsers()){
            row = new RowDTO();
            row.setRow(Constants.SIMPLE);
            row.setImage(R.drawable.ic_supervisor_account_black_24dp);
            row.setValue(strings.users());
            row.setTag(Constants.USERS);
            rows.add(row);
        }

        if(templateDTO.isContacts()){
            row = new RowDTO();
            row.setRow(Constants.SIMPLE);
            row.setValue(strings.customers());
            row.setImage(R.drawable.ic_perm_contact_calendar_black_24dp);
            row.setTag(Constants.CUSTOMERS);
            rows.add(row);
        }

        if(templateDTO.isSuppliers()){
            row = new RowDTO();
            row.setRow(Constants.SIMPLE);
            row.setValue(strings.suppliers());
            row.setImage(R.drawable.ic_perm_contact_calendar_black_24dp);
            row.setTag(Constants.SUPPLIERS);
            rows.add(row);
        }

        if(templateDTO.isFind_new_supplier()){
            row = new RowDTO();
            row.setRow(Constants.SIMPLE);
            row.setValue(strings.find_new_supplier());
            row.setImage(R.drawable.ic_youtube_searched_for_black_24dp);
            row.setTag(Constants.FIND_NEW_SUPPLIER);
            rows.add(row);
        }

        // A separator follows this group only when contacts, suppliers or find-new-supplier is on;
        // users is not in the test. For example, with only users on the rows run profile, blank,
        // users, help, about, share, blank, change password, logout, and nothing separates users
        // from help.
        if(templateDTO.isSuppliers() || templateDTO.isContacts() || templateDTO.isFind_new_supplier()){
            row = new RowDTO();
            row.setRow(Constants.BLANK);
            rows.add(row);
        }

        row = new RowDTO();
        row.setRow(Constants.SIMPLE);
        row.setValue(strings.help());
        row.setTag(Constants.CUSTOMER_CARE);
        row.setImage(R.drawable.ic_help_black_24dp);
        rows.add(row);

        row = new RowDTO();
        row.setRow(Constants.SIMPLE);
        row.setValue(strings.about());
        row.setImage(R.drawable.ic_info_outline_black_24dp);
        row.setTag(Constants.ABOUT);
        rows.add(row);

        row = new RowDTO();
        row.setRow(Constants.SIMPLE);
        row.setValue(strings.share_app());
        row.setImage(R.drawable.ic_share_black_24dp);
        row.setTag(Constants.SHARE);
        rows.add(row);

        row = new RowDTO();
        row.setRow(Constants.BLANK);
        rows.add(row);

        row = new RowDTO();
        row.setRow(Constants.SIMPLE);
        row.setValue(strings.change_password());
        row.setImage(R.drawable.ic_security_black_18dp);
        row.setTag(Constants.CHANGE_PASSWORD);
        rows.add(row);

        row = new RowDTO();
        row.setRow(Constants.SIMPLE);
        row.setValue(strings.logout());
        row.setImage(R.drawable.ic_input_black_18dp);
        row.setTag(Constants.LOGOUT);
        rows.add(row);

        // The adapter gets the same list that the click listener indexes, so tag lookups match the
        // displayed positions.
        moreAdapter = new MoreAdapter(getActivity(), rows);
        listItems.setAdapter(moreAdapter);
    }

    /**
     * Each show method sets the four views so that only one is VISIBLE. showData is the state this
     * screen uses, with only the list shown.
     */
    private void showData(){
        viewLoading.setVisibility(View.GONE);
        viewNoHistory.setVisibility(View.GONE);
        listItems.setVisibility(View.VISIBLE);
        viewNoInternet.setVisibility(View.GONE);
    }

    private void showError(){
        viewLoading.setVisibility(View.GONE);
        viewNoHistory.setVisibility(View.GONE);
        listItems.setVisibility(View.GONE);
        viewNoInternet.setVisibility(View.VISIBLE);
    }

    private void showLoading(){
        viewLoading.setVisibility(View.VISIBLE);
        viewNoHistory.setVisibility(View.GONE);
        listItems.setVisibility(View.GONE);
        viewNoInternet.setVisibility(View.GONE);
    }

    private void showNoData(){
        viewLoading.setVisibility(View.GONE);
        viewNoHistory.setVisibility(View.VISIBLE);
        listItems.setVisibility(View.GONE);
        viewNoInternet.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // The flag is a shared static that is reset as it is read, so one profile update
            // causes only one refresh.
            if(AppConfig.profileUpdated){
                AppConfig.profileUpdated = false;
                // The same rows are redrawn, so the change comes from data read at bind time, such
                // as the profile row.
                moreAdapter.notifyDataSetChanged();
                listItems.requestLayout();
            }
        }catch (Exception e){
            // Failures during the refresh are printed, not rethrown, so onResume always completes.
            e.printStackTrace();
        }

    }
}
