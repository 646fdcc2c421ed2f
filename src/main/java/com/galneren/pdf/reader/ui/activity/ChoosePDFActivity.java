/*
 * An AppCompat activity that adds no behaviour of its own.
 */
package com.galneren.pdf.reader.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

public class ChoosePDFActivity extends AppCompatActivity {
}
