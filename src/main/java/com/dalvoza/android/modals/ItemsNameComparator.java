/*
 * Orders ItemsDTO values by their own name, using String.compareTo, which is case-sensitive and
 * lexicographic.
 */
package com.dalvoza.android.modals;

import com.dalvoza.android.pojo.ItemsDTO;

import java.util.Comparator;

public class ItemsNameComparator implements Comparator<ItemsDTO> {

    @Override
    public int compare(ItemsDTO first, ItemsDTO second) {
        return first.getName().compareTo(second.getName());
    }
}
