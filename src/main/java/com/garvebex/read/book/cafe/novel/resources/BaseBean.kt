package com.garvebex.read.book.cafe.novel.resources

import java.io.Serializable

/**
 * 基本Bean。
 */
open class BaseBean : Serializable
