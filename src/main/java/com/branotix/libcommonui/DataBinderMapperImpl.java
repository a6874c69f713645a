/*
 * Data-binding mapper whose only state is a layout-ID lookup created with zero initial capacity.
 */
package com.branotix.libcommonui;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final SparseIntArray LAYOUT_ID_LOOKUP = new SparseIntArray(0);
}
