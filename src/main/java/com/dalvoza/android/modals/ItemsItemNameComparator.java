/*
 * Orders ItemsDTO values by the name of their nested item, using String.compareTo, which is
 * case-sensitive and lexicographic.
 */
package com.dalvoza.android.modals;

import com.dalvoza.android.pojo.ItemsDTO;

import java.util.Comparator;

public class ItemsItemNameComparator implements Comparator<ItemsDTO> {

    @Override
    public int compare(ItemsDTO first, ItemsDTO second) {
        return first.getItem().getName().compareTo(second.getItem().getName());
    }
}
