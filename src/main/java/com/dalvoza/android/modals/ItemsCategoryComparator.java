/*
 * Orders ItemsDTO values by the name of their category, using String.compareTo, which is
 * case-sensitive and lexicographic; a null category or null name throws.
 */
package com.dalvoza.android.modals;

import com.dalvoza.android.pojo.ItemsDTO;

import java.util.Comparator;

public class ItemsCategoryComparator implements Comparator<ItemsDTO> {

    @Override
    public int compare(ItemsDTO first, ItemsDTO second) {
        return (first.getCategory().getName()).compareTo(second.getCategory().getName());
    }
}
