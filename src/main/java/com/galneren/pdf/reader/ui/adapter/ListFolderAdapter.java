/*
 * Declares an empty public class with no fields or methods.
 */
package com.galneren.pdf.reader.ui.adapter;

public class ListFolderAdapter {}
