/*
 * Two kinds of pick request: a PDF or a key file.
 */
package com.galneren.pdf.reader.ui.activity;

enum Purpose {
    PickPDF,
    PickKeyFile
}
