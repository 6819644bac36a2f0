/*
 * Marker annotation for function parameters, kept at runtime and in generated docs.
 */
package com.garvebex.read.book.cafe.novel.net.base

@MustBeDocumented
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class Ann
