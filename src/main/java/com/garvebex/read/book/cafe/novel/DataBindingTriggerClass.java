package com.garvebex.read.book.cafe.novel;

import androidx.databinding.BindingBuildInfo;

/**
 * Marker class that triggers data binding code generation.
 */
@BindingBuildInfo
public class DataBindingTriggerClass {
}
