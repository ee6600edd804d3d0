package com.dalvoza.android.global;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.telephony.TelephonyManager;

import com.dalvoza.android.R;
import com.dalvoza.android.pojo.AuthorizationDTO;
import com.dalvoza.android.pojo.CategoryDTO;
import com.dalvoza.android.pojo.DBRecordDTO;
import com.dalvoza.android.pojo.ExtraChargeDTO;
import com.dalvoza.android.pojo.LabelDTO;
import com.dalvoza.android.pojo.OrderDTO;
import com.dalvoza.android.pojo.TemplateDTO;
import com.dalvoza.android.pojo.UnitDTO;
import com.dalvoza.android.pojo.UserDTO;
import com.dalvoza.android.screen.login.LoginActivity;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * App-wide state and helpers. The session (user, business, authorization, login flag), the push
 * token and the upload gate are kept in SharedPreferences as Gson JSON, so they survive a restart;
 * the server labels are kept in the Sugar table of LabelDTO. The static fields below only live as
 * long as the process: hand-overs between screens and "reload on resume" flags.
 */
public class AppConfig {

    /** The HTTP status that means the session is no longer valid. */
    public static final int LOGOUT_CODE = 401;
    public static final String CUSTOMER_CARE = "+910000000000";
    /** Part of the sender address of the OTP text messages. */
    public static final String SENDER_ID = "DALVOZ";
    public static final int REQUEST_CODE_PICKER = 2000;

    /** Local broadcast actions. */
    public static final String EVENT_NAME = "com.dalvoza.android.UPLOADED";
    public static final String EVENT_COMPLETE_NAME = "com.dalvoza.android.UPLOAD_COMPLETED";
    public static final String PURCHASE_REFRESH = "com.dalvoza.android.PURCHASE_REFRESH";
    public static final String SALES_REFRESH = "com.dalvoza.android.SALES_REFRESH";
    public static final String SMS_RECEIVE_EVENT = "com.dalvoza.android.SMS_RECEIVED";

    /** Refresh flags: a screen reloads on resume when its flag is set, and clears it. */
    public static boolean TRANSACTIONS, REPORTS, NOTIFICATIONS, WEEK_NOTIFICATIONS, MONTH_NOTIFICATIONS,
            DAILY, WEEKLY, MONTHLY, SAVINGS, LOSSES, CATEGORY_UPDATED, SALES_ACCOUNTS, PURCHASE_ACCOUNTS,
            RECONCILE, EXPENSES;
    public static boolean categorySelected, userAdded, isOrder, filtered, invoices, profileUpdated,
            inventoryUpdated;

    /** The dashboard tab to reopen; -1 means the first. */
    public static int lastFragmentType = 0;
    /** One-shot: the dashboard opens the profile screen (after sign-up or a first password). */
    public static boolean showProfile;
    /** One-shot: the categories screen was opened by sign-up (not the session flag isLogin(Context)). */
    public static boolean isLogin;
    /** Result of the country code and city/state pickers. */
    public static boolean codeSelected;
    public static String code, state;
    /** The number that the call actions dial. */
    public static String mobile;
    public static int contactId;
    public static long inventoryDate;
    /** Food cost report period key and category filter. */
    public static String type;
    public static List<Integer> categoryIds = new ArrayList<>();
    public static List<CategoryDTO> categories = new ArrayList<>();
    public static List<OrderDTO> orders = new ArrayList<>();
    public static List<ExtraChargeDTO> reportDetails = new ArrayList<>();
    public static List<DBRecordDTO> images = new ArrayList<>();

    private static final String PREFERENCES = "dalvoza_session";
    private static final String USER = "user", UNIT = "unit", AUTHORIZATION = "authorization",
            LOGIN = "login", GCM = "gcm", UPLOAD = "upload";

    /** Material 500 and 700 shades, one column per hue, for letter avatars. */
    private static final Map<String, int[]> MATERIAL_COLORS = new HashMap<>();

    static {
        MATERIAL_COLORS.put("500", new int[]{0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF673AB7, 0xFF3F51B5,
                0xFF2196F3, 0xFF03A9F4, 0xFF00BCD4, 0xFF009688, 0xFF4CAF50, 0xFF8BC34A, 0xFFFF9800,
                0xFFFF5722, 0xFF795548, 0xFF607D8B});
        MATERIAL_COLORS.put("700", new int[]{0xFFD32F2F, 0xFFC2185B, 0xFF7B1FA2, 0xFF512DA8, 0xFF303F9F,
                0xFF1976D2, 0xFF0288D1, 0xFF0097A7, 0xFF00796B, 0xFF388E3C, 0xFF689F38, 0xFFF57C00,
                0xFFE64A19, 0xFF5D4037, 0xFF455A64});
    }

    /** Calling codes by ISO country, for the login screen's default country code. */
    private static final Map<String, String> CALLING_CODES = new HashMap<>();

    static {
        String[] codes = {"in", "91", "us", "1", "ca", "1", "gb", "44", "ae", "971", "sa", "966", "qa", "974",
                "om", "968", "kw", "965", "bh", "973", "sg", "65", "my", "60", "au", "61", "nz", "64",
                "np", "977", "bd", "880", "lk", "94", "pk", "92", "de", "49", "fr", "33"};
        for (int i = 0; i < codes.length; i += 2) {
            CALLING_CODES.put(codes[i], codes[i + 1]);
        }
    }

    private static SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    private static void put(Context context, String key, Object value) {
        preferences(context).edit().putString(key, value == null ? null : new Gson().toJson(value)).apply();
    }

    private static <T> T get(Context context, String key, Class<T> type) {
        return new Gson().fromJson(preferences(context).getString(key, null), type);
    }

    public static UserDTO getUserDTO(Context context) {
        return get(context, USER, UserDTO.class);
    }

    public static void setUserDTO(Context context, UserDTO userDTO) {
        put(context, USER, userDTO);
    }

    public static UnitDTO getUnitDTO(Context context) {
        return get(context, UNIT, UnitDTO.class);
    }

    public static void setUnitDTO(Context context, UnitDTO unitDTO) {
        put(context, UNIT, unitDTO);
    }

    /**
     * The feature flags of the stored business, or null when no business is stored.
     */
    public static TemplateDTO getTemplateDTO(Context context) {
        UnitDTO unitDTO = getUnitDTO(context);
        return unitDTO == null ? null : unitDTO.getTemplate();
    }

    public static AuthorizationDTO getAuthorizationDTO(Context context) {
        return get(context, AUTHORIZATION, AuthorizationDTO.class);
    }

    public static void setAuthorizationDTO(Context context, AuthorizationDTO authorizationDTO) {
        put(context, AUTHORIZATION, authorizationDTO);
    }

    /**
     * Headers of every authenticated request: "user-id" and "secret" from the stored
     * authorization. With nothing stored the map is empty.
     */
    public static Map<String, String> getHeader(Context context) {
        Map<String, String> headers = new HashMap<>();
        AuthorizationDTO authorizationDTO = getAuthorizationDTO(context);
        if (authorizationDTO != null) {
            headers.put("user-id", String.valueOf(authorizationDTO.getUser_id()));
            if (authorizationDTO.getSecret() != null) {
                headers.put("secret", authorizationDTO.getSecret());
            }
        }
        return headers;
    }

    public static boolean isLogin(Context context) {
        return preferences(context).getBoolean(LOGIN, false);
    }

    public static void login(Context context) {
        preferences(context).edit().putBoolean(LOGIN, true).apply();
    }

    /**
     * Clears the session (user, business, authorization, login flag; the labels and the push token
     * stay) and opens the login screen as a new task.
     */
    public static void logout(Context context) {
        preferences(context).edit().remove(USER).remove(UNIT).remove(AUTHORIZATION).remove(LOGIN).apply();
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /** The push token, null before registration. */
    public static String getGcm(Context context) {
        return preferences(context).getString(GCM, null);
    }

    public static void setGcm(Context context, String gcm) {
        preferences(context).edit().putString(GCM, gcm).apply();
    }

    /** Whether no background upload is in flight. */
    public static boolean canUpload(Context context) {
        return preferences(context).getBoolean(UPLOAD, true);
    }

    public static void setUpload(Context context, boolean upload) {
        preferences(context).edit().putBoolean(UPLOAD, upload).apply();
    }

    /** Stores a label; an existing key gets the new text. */
    public static void saveInDataBase(Context context, String key, String value) {
        LabelDTO.setValue(key, value);
    }

    /** The stored label, or null for a key never saved. */
    public static String getFromDataBase(Context context, String key) {
        return LabelDTO.getValue(key);
    }

    /**
     * Rounds to 2 decimals, half up: 115.499 gives 115.5 and 2.346 gives 2.35.
     */
    public static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    /**
     * A colour from the material palette of the shade ("500" or "700"; others use "700"), the
     * same for the same seed.
     */
    public static int getMatColor(Context context, String shade, String seed) {
        int[] colors = MATERIAL_COLORS.containsKey(shade) ? MATERIAL_COLORS.get(shade) : MATERIAL_COLORS.get("700");
        return colors[(seed.hashCode() & 0x7fffffff) % colors.length];
    }

    /**
     * The colour resource for a server colour name: Constants.RED and Constants.GREEN, any other
     * name the secondary text colour.
     */
    public static int getColor(String colorName) {
        if (Constants.RED.equalsIgnoreCase(colorName)) {
            return R.color.red;
        } else if (Constants.GREEN.equalsIgnoreCase(colorName)) {
            return R.color.green;
        }
        return R.color.secondary_text;
    }

    /**
     * Whether a report line shows the average next to the actual figure: only when there is an
     * average and it differs from the actual one at 2 decimals.
     */
    public static boolean showIdeal(double average, double actual) {
        return average > 0 && round(average) != round(actual);
    }

    public static boolean showIdeal(double average, int actual) {
        return showIdeal(average, (double) actual);
    }

    /** The given day (month zero-based, as date pickers give it) at the current time of day. */
    public static Calendar getDate(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        return calendar;
    }

    /** One object with the keys of all; a later object's key wins. */
    public static JSONObject merge(JSONObject[] objects) throws JSONException {
        JSONObject merged = new JSONObject();
        for (JSONObject object : objects) {
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                merged.put(key, object.get(key));
            }
        }
        return merged;
    }

    /** Sets every refresh flag, so each report and ledger screen reloads on its next resume. */
    public static void refreshAll() {
        TRANSACTIONS = REPORTS = NOTIFICATIONS = WEEK_NOTIFICATIONS = MONTH_NOTIFICATIONS = true;
        DAILY = WEEKLY = MONTHLY = SAVINGS = LOSSES = CATEGORY_UPDATED = true;
        SALES_ACCOUNTS = PURCHASE_ACCOUNTS = RECONCILE = EXPENSES = true;
    }

    /**
     * Decodes the image file scaled down by a power of two so that neither side exceeds 1024
     * pixels. Null when the file cannot be decoded.
     */
    public static Bitmap compressImage(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int sampleSize = 1;
        while (options.outWidth / sampleSize > 1024 || options.outHeight / sampleSize > 1024) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * The calling code without '+' (e.g. "91") of the SIM's country, else of the network's.
     *
     * @throws IllegalStateException when neither country is known or it is not in the table
     */
    public static String getCountryZipCode(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String iso = manager.getSimCountryIso();
        if (iso == null || iso.isEmpty()) {
            iso = manager.getNetworkCountryIso();
        }
        String code = iso == null ? null : CALLING_CODES.get(iso.toLowerCase(Locale.US));
        if (code == null) {
            throw new IllegalStateException("No calling code for country '" + iso + "'");
        }
        return code;
    }
}
