/*
 * Fetches the food cost report data behind the tracker screens. This covers the paged list of
 * report dates, the category list for report settings, the per-category breakdown, the items of
 * one category, and one item's purchase history. Each method substitutes placeholder tokens with
 * ids from AppConfig and with values read from public fields of the calling screen, then queues a
 * JsonObjectRequest with AppConfig headers. The four report requests also get a 300000 ms timeout.
 * Replies are mapped with Gson into DTOs and handed back to the screen, while parse or network
 * failures call its showError.
 */
package com.dalvoza.android.network;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.dalvoza.android.global.AppConfig;
import com.dalvoza.android.global.AppController;
import com.dalvoza.android.global.Strings;
import com.dalvoza.android.pojo.CategoryDTO;
import com.dalvoza.android.pojo.FoodCostDTO;
import com.dalvoza.android.pojo.FoodCostItemDTO;
import com.dalvoza.android.screen.tracker.FoodCostCategoryReportActivity;
import com.dalvoza.android.screen.tracker.FoodCostDetailsActivity;
import com.dalvoza.android.screen.tracker.FoodCostItemDetailsReportActivity;
import com.dalvoza.android.screen.tracker.FoodCostReportSettingsActivity;
import com.dalvoza.android.screen.tracker.TrackerFragment;
import com.dalvoza.android.util.ErrorHandler;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no fields; paging and filter state live on the screens, and each method reads them at call
 * time.
 */
public class Tracker {

    /**
     * Fetches the next page of report dates for the fragment. Its type, categoryIds and loaded
     * items decide the query, and parseJSONFeed consumes the reply.
     */
    public void getReport(final Context context, final TrackerFragment trackerFragment) throws Exception{

        String edited_url = "";

        // An empty filter omits category_ids entirely rather than sending an empty value.
        if (trackerFragment.categoryIds.size()==0){

            edited_url = "http://v5.restaurant-api.example/api/users/ID/businesses/UID/food_cost/dates?type=TYPE&limit=LIMIT&skip=SKIP";

        }else{

            String categoryIds = "";

            // The list is non-empty in this branch, so the join always leaves one trailing comma
            // to strip. The ids [3, 7] become 3,7 and, after encoding, 3%2C7.
            for (int sub_category_id: trackerFragment.categoryIds){

                categoryIds += sub_category_id + ",";
            }

            // drop the trailing comma
            categoryIds = categoryIds.substring(0,categoryIds.length()-1);
            String encodedCategoryIds = "";

            try{

                // URLEncoder output has no $ or backslash, so it can go straight into
                // replaceFirst's replacement text.
                encodedCategoryIds = URLEncoder.encode(categoryIds,"utf-8");

                edited_url = "http://v5.restaurant-api.example/api/users/ID/businesses/UID/food_cost/dates?type=TYPE&limit=LIMIT&skip=SKIP&category_ids=GROUPNAMES".replaceFirst("GROUPNAMES",encodedCategoryIds);

            }catch (Exception e){

                // If encoding throws, category_ids is sent with an empty value instead of failing
                // the request.
                edited_url = "http://v5.restaurant-api.example/api/users/ID/businesses/UID/food_cost/dates?type=TYPE&limit=LIMIT&skip=SKIP&category_ids=GROUPNAMES".replaceFirst("GROUPNAMES","");
            }
        }

        // ID goes before UID. The template's first ID is the users segment, so the UID token is
        // still whole for the next line.
        edited_url = edited_url.replaceFirst("ID",AppConfig.getUserDTO(context).getId() + "");
        edited_url = edited_url.replaceFirst("UID",AppConfig.getUnitDTO(context).getId() + "");
        edited_url = edited_url.replaceFirst("TYPE",trackerFragment.type);
        // Each page asks for five dates.
        edited_url = edited_url.replaceFirst("LIMIT","5");
        // The offset is the number of dates already loaded. With 10 shown, the query carries
        // limit=5&skip=10, and an empty items list requests the first page.
        edited_url = edited_url.replaceFirst("SKIP",trackerFragment.items.size()+"");

        JsonObjectRequest req = new JsonObjectRequest(Request.Method.GET, edited_url,
                null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {

                try {

                    // parseJSONFeed does all parsing and display; any exception it throws becomes
                    // showError.
                    trackerFragment.parseJSONFeed(response);

                }catch (Exception e){

                    e.printStackTrace();

                    trackerFragment.showError();
                }
            }
        }, new Response.ErrorListener() {

            // On this path a failure only shows the fragment's error state; no ErrorHandler call
            // is made.
            @Override
            public void onErrorResponse(VolleyError e) {

                trackerFragment.showError();
            }
        }){

            @Override
            public Map<String, String> getHeaders() {

                Map<String, String> params = AppConfig.getHeader(context);

                return params;
            }
        };

        // Allows 300000 ms, five minutes, for the reply, with Volley's default retry count and
        // backoff multiplier.
        req.setRetryPolicy(new DefaultRetryPolicy(300000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Queued without a tag, unlike the category list request below.
        AppController.getInstance().addToRequestQueue(req);
    }

    /**
     * Loads sub-categories for the report settings screen. It marks each one selected from the
     * shared AppConfig.categoryIds list.
     */
    public void getCategories(final Context context) throws Exception{

        ((FoodCostReportSettingsActivity)context).showLoading();

        String edited_url = "http://v5.restaurant-api.example/api/users/ID/sub_categories".replaceFirst("ID",AppConfig.getUserDTO(context).getId() + "");

        final Gson gson = new Gson();

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
                edited_url, null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {

                        try {

                            JSONArray items = response.getJSONArray("data");

                            // The local is the same list object, not a copy, so the loop sees
                            // AppConfig.categoryIds as it stands when the reply arrives.
                            List<Integer> categoryIds = AppConfig.categoryIds;

                            List<CategoryDTO> categories = new ArrayList<>();

                            for (int i = 0; i < items.length(); i++) {

                                CategoryDTO item = gson.fromJson(items.getJSONObject(i).toString(), CategoryDTO.class);

                                // no saved selection means every category is selected
                                if (categoryIds.size() == 0) {

                                    item.setSelected(true);
                                } else {

                                    // With saved ids [2, 5], only categories whose id is 2 or 5
                                    // come out selected.
                                    boolean selected = categoryIds.contains(item.getId());

                                    item.setSelected(selected);
                                }

                                // Every category is kept whether selected or not; only its flag
                                // differs.
                                categories.add(item);
                            }

                            ((FoodCostReportSettingsActivity)context).showData();

                            ((FoodCostReportSettingsActivity) context).setAdapter(categories);

                        } catch (Exception e) {

                            e.printStackTrace();
                            ((FoodCostReportSettingsActivity)context).showError();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                ((FoodCostReportSettingsActivity)context).showError();

                ErrorHandler.handle(context, error);
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {

                Map<String, String> params = AppConfig.getHeader(context);

                return params;
            }
        };

        AppController.getInstance().addToRequestQueue(jsonObjReq,
                "json_obj_req");
    }

    /**
     * Fetches the per-category food cost breakdown for the date range of the activity's item. It
     * is filtered by the activity's categoryIds when that list is non-empty, and the total cost
     * goes into the title.
     */
    public void getCategoryReport(final Context context) throws Exception{

        // Strings is captured so the response handler can label the total.
        final Strings strings = new Strings(context);

        final FoodCostCategoryReportActivity foodCostCategoryReportActivity = (FoodCostCategoryReportActivity)context;

        foodCostCategoryReportActivity.showLoading();

        String edited_url = "";

        // An empty list leaves out category_ids, as in getReport.
        if (foodCostCategoryReportActivity.categoryIds.size() == 0){

            edited_url = "http://v5.restaurant-api.example/api/users/ID/businesses/UID/food_cost/categories?start_date=SDATE&end_date=EDATE";

        }else{

            String categoryIds = "";

            // Joins ids with commas as getReport does; the list is non-empty in this branch.
            for (int sub_category_id: foodCostCategoryReportActivity.categoryIds){

                categoryIds += sub_category_id + ",";
            }

            // drop the trailing comma
            categoryIds = categoryIds.substring(0,categoryIds.length()-1);
            String encodedCategoryIds = "";

            try{

                encodedCategoryIds = URLEncoder.encode(categoryIds,"utf-8");

                edited_url = "http://v5.restaurant-api.example/api/users/ID/businesses/UID/food_cost/categories?start_date=SDATE&end_date=EDATE&category_ids=GROUPNAMES".replaceFirst("GROUPNAMES",encodedCategoryIds);

            }catch (Exception e){

                edited_url = "http://v5.restaurant-api.example/api/users/ID/businesses/UID/food_cost/categories?start_date=SDATE&end_date=EDATE&category_ids=GROUPNAMES".replaceFirst("GROUPNAMES","");
            }
        }

        // ID goes before UID for the same reason as in getReport.
        edited_url = edited_url.replaceFirst("ID",AppConfig.getUserDTO(context).getId() + "");
        edited_url = edited_url.replaceFirst("UID",AppConfig.getUnitDTO(context).getId() + "");
        // The item's start and end dates go in as their string form, without URL encoding.
        edited_url = edited_url.replaceFirst("SDATE",foodCostCategoryReportActivity.item.getStart_date() + "");
        edited_url = edited_url.replaceFirst("EDATE",foodCostCategoryReportActivity.item.getEnd_date() + "");

        JsonObjectRequest req = new JsonObjectRequest(Request.Method.GET, edited_url,
                null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {

                try {

                    // total_cost must be present and numeric, or getDouble throws and the screen
                    // shows its error state. A value of 32.5 titles the screen with the localized
                    // total label followed by : 32.5 %.
                    double total = response.getDouble("total_cost");

                    ((FoodCostCategoryReportActivity)context).txtTitle.setText(strings.total() + " : "+ total + " %");

                    JSONArray items = response.getJSONArray("data");

                    Gson gson = new Gson();

                    List<FoodCostDTO> categories = new ArrayList<>();

                    for (int i = 0; i < items.length(); i++) {

                        // Each category row is mapped onto FoodCostDTO; one bad row sends the
                        // whole reply to the catch.
                        FoodCostDTO item = gson.fromJson(items.getJSONObject(i).toString(), FoodCostDTO.class);

                        categories.add(item);
                    }

                    ((FoodCostCategoryReportActivity)context).showData();

                    ((FoodCostCategoryReportActivity)context).setAdapter(categories);

                }catch (Exception e){

                    e.printStackTrace();

                    ((FoodCostCategoryReportActivity)context).showError();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError e) {

                ((FoodCostCategoryReportActivity)context).showError();

                ErrorHandler.handle(context,e);
            }
        }){

            @Override
            public Map<String, String> getHeaders() {

                Map<String, String> params = AppConfig.getHeader(context);

                return params;
            }
        };

        // Same five-minute timeout as the dates list.
        req.setRetryPolicy(new DefaultRetryPolicy(300000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        AppController.getInstance().addToRequestQueue(req);
    }

    /**
     * Lists the items of one category within the date range of the activity's item. Unlike the
     * breakdown, it always sends category_ids, holding just category_id.
     */
    public void getReportDetails(final Context context) throws Exception{

        final FoodCostDetailsActivity foodCostDetailsActivity = (FoodCostDetailsActivity)context;

        foodCostDetailsActivity.showLoading();

        String edited_url = "http://v5.restaurant-api.example/api/users/ID/businesses/UID/food_cost/items?start_date=SDATE&end_date=EDATE&category_ids=GROUPNAMES";

        // ID goes first; its first match is the users segment, ahead of the UID token.
        edited_url = edited_url.replaceFirst("ID",AppConfig.getUserDTO(context).getId() + "");
        edited_url = edited_url.replaceFirst("UID",AppConfig.getUnitDTO(context).getId() + "");
        edited_url = edited_url.replaceFirst("SDATE",foodCostDetailsActivity.item.getStart_date() + "");
        edited_url = edited_url.replaceFirst("EDATE",foodCostDetailsActivity.item.getEnd_date() + "");
        // A single id needs no joining or encoding; its text form goes in as is.
        edited_url = edited_url.replaceFirst("GROUPNAMES",foodCostDetailsActivity.category_id + "");

        JsonObjectRequest req = new JsonObjectRequest(Request.Method.GET, edited_url,
                null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {

                try {

                    List<FoodCostItemDTO> foodCostItemDTOs = new ArrayList<>();

                    JSONArray items = response.getJSONArray("data");

                    Gson gson = new Gson();

                    ((FoodCostDetailsActivity)context).showData();

                    // showData has already run by this point. A bad row in this loop still
                    // switches the screen to its error state through the catch.
                    for (int i = 0; i < items.length(); i++) {

                        FoodCostItemDTO foodCostItemDTO = gson.fromJson(items.getJSONObject(i).toString(), FoodCostItemDTO.class);

                        foodCostItemDTOs.add(foodCostItemDTO);
                    }

                    // The adapter receives the list only after every row has parsed.
                    foodCostDetailsActivity.setAdapter(foodCostItemDTOs);

                }catch (Exception e){

                    e.printStackTrace();

                    ((FoodCostDetailsActivity)context).showError();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError e) {

                ((FoodCostDetailsActivity)context).showError();

                ErrorHandler.handle(context,e);
            }
        }){

            @Override
            public Map<String, String> getHeaders() {

                Map<String, String> params = AppConfig.getHeader(context);

                return params;
            }
        };

        // Same five-minute timeout as the other reports.
        req.setRetryPolicy(new DefaultRetryPolicy(300000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        AppController.getInstance().addToRequestQueue(req);
    }

    /**
     * Loads one item's purchases, its surrounding closings and its consumption figures. The range
     * comes from the activity's own start_date and end_date, not from its item.
     */
    public void getItemReportDetails(final Context context) throws Exception{

        final FoodCostItemDetailsReportActivity foodCostItemDetailsReportActivity = (FoodCostItemDetailsReportActivity)context;

        foodCostItemDetailsReportActivity.showLoading();

        String edited_url = "http://v5.restaurant-api.example/api/users/ID/businesses/UID/food_cost/items/IID/details?start_date=SDATE&end_date=EDATE";

        // ID, UID and IID all contain ID, and replacing ID first works because users/ID comes
        // earliest. With user 12, business 4 and item 90, the path becomes
        // users/12/businesses/4/food_cost/items/90/details.
        edited_url = edited_url.replaceFirst("ID",AppConfig.getUserDTO(context).getId() + "");
        edited_url = edited_url.replaceFirst("UID",AppConfig.getUnitDTO(context).getId() + "");
        edited_url = edited_url.replaceFirst("SDATE",foodCostItemDetailsReportActivity.start_date + "");
        edited_url = edited_url.replaceFirst("EDATE",foodCostItemDetailsReportActivity.end_date + "");
        edited_url = edited_url.replaceFirst("IID",foodCostItemDetailsReportActivity.item.getItem().getId() + "");

        JsonObjectRequest req = new JsonObjectRequest(Request.Method.GET, edited_url,
                null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {

                try {

                    // This reply is an object, not an array: purchases, both closings and both
                    // consumption values sit under data.
                    JSONObject data = response.getJSONObject("data");

                    List<FoodCostItemDTO> foodCostItemDTOs = new ArrayList<>();

                    JSONArray items = data.getJSONArray("purchases");

                    // The four activity fields below are assigned one after another. If a later
                    // key is missing, the earlier ones stay assigned while the catch shows the
                    // error state.
                    Gson gson = new Gson();

                    ((FoodCostItemDetailsReportActivity)context).lastClosing = gson.fromJson(data.getJSONObject("last_closing").toString(), FoodCostItemDTO.class);

                    ((FoodCostItemDetailsReportActivity)context).nextClosing = gson.fromJson(data.getJSONObject("next_closing").toString(), FoodCostItemDTO.class);

                    ((FoodCostItemDetailsReportActivity)context).weekEnds = data.getDouble("weekend_consumption");

                    ((FoodCostItemDetailsReportActivity)context).weekDays = data.getDouble("weekday_consumption");

                    ((FoodCostItemDetailsReportActivity)context).showData();

                    // Purchases are parsed after showData, into the same FoodCostItemDTO type as
                    // the two closings.
                    for (int i = 0; i < items.length(); i++) {

                        FoodCostItemDTO foodCostItemDTO = gson.fromJson(items.getJSONObject(i).toString(), FoodCostItemDTO.class);

                        foodCostItemDTOs.add(foodCostItemDTO);
                    }

                    // addHeader and addFooter run after the adapter is set and after the closing
                    // and consumption fields are assigned.
                    foodCostItemDetailsReportActivity.setAdapter(foodCostItemDTOs);
                    foodCostItemDetailsReportActivity.addHeader();
                    foodCostItemDetailsReportActivity.addFooter();

                }catch (Exception e){

                    e.printStackTrace();

                    ((FoodCostItemDetailsReportActivity)context).showError();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError e) {

                ((FoodCostItemDetailsReportActivity)context).showError();

                ErrorHandler.handle(context,e);
            }
        }){

            @Override
            public Map<String, String> getHeaders() {

                Map<String, String> params = AppConfig.getHeader(context);

                return params;
            }
        };

        // Same five-minute timeout as the other reports.
        req.setRetryPolicy(new DefaultRetryPolicy(300000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        AppController.getInstance().addToRequestQueue(req);
    }
}
