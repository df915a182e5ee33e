/*
 * Content-type lambda that ignores its argument and always yields null.
 */
package com.example.ui.screens

private val NoContentType: (Any?) -> Nothing? = { null }
