package com.dalvoza.android.pojo;

import com.orm.SugarRecord;

import java.util.List;

/**
 * One server label (key and text) from get_client_constants, stored in the Sugar table LABEL_DTO
 * (columns LABEL_KEY, LABEL_VALUE). Read through AppConfig.getFromDataBase.
 */
public class LabelDTO extends SugarRecord<LabelDTO> {

    String labelKey;
    String labelValue;

    public LabelDTO() {
    }

    /**
     * The stored text for the key, or null when the key was never saved.
     */
    public static String getValue(String key) {
        LabelDTO label = byKey(key);
        return label == null ? null : label.labelValue;
    }

    /**
     * Saves the text under the key, replacing the text of an existing key.
     */
    public static void setValue(String key, String value) {
        LabelDTO label = byKey(key);
        if (label == null) {
            label = new LabelDTO();
            label.labelKey = key;
        }
        label.labelValue = value;
        label.save();
    }

    private static LabelDTO byKey(String key) {
        List<LabelDTO> list = find(LabelDTO.class, "LABEL_KEY = ?", key);
        return list.isEmpty() ? null : list.get(0);
    }
}
