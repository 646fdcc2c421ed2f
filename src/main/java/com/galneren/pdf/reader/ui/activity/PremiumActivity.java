/*
 * Sells subscriptions: each of three cards starts a purchase through the IAPUtils singleton with
 * its own product id, "free_trial", "one_month" or "one_year", and the close icon leaves the
 * screen. startPremiumActivity opens it from any Context. An observer attached to the shared
 * MySubject closes the screen when it receives "purchase_success". Prices are filled from the
 * product details looked up by the same ids.
 */
package com.galneren.pdf.reader.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.facebook.mb.IAPUtils;
import com.facebook.mb.observer.MyObserver;
import com.facebook.mb.observer.MySubject;
import com.galneren.pdf.reader.base.BaseActivity;
import com.galneren.pdf.reader.databinding.ActivityPremiumBinding;
import com.safedk.android.utils.Logger;

public class PremiumActivity extends BaseActivity<ActivityPremiumBinding> {
    public static void startPremiumActivity(Context context) {
        Intent intent = new Intent(context, PremiumActivity.class);
        safedkStartActivity(context, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Attached on every creation, so a success message sent while the screen is open closes
        // it; any other value is ignored.
        MySubject.getInstance().attach(new MyObserver() {
            @Override
            public void update(String value) {
                if (value.equals("purchase_success")) {
                    onBackPressed();
                }
            }
        });

        binding.cardPremium1.setOnClickListener(view -> {
            if (PremiumActivity.this instanceof Activity) {
                IAPUtils.getInstance().callSubcriptions((Activity) PremiumActivity.this, "free_trial");
            }
        });
        binding.cardPremium2.setOnClickListener(view -> {
            if (PremiumActivity.this instanceof Activity) {
                IAPUtils.getInstance().callSubcriptions((Activity) PremiumActivity.this, "one_month");
            }
        });
        binding.cardPremium3.setOnClickListener(view -> {
            if (PremiumActivity.this instanceof Activity) {
                IAPUtils.getInstance().callSubcriptions((Activity) PremiumActivity.this, "one_year");
            }
        });

        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        // The trial line reads e.g. "Then $9.99/year after trial ends"; if a lookup throws, texts
        // set before it stay and the rest keep their layout values.
        try {
            Log.e("TAG", "onCreate: " + IAPUtils.getInstance().getSubcriptionById("free_trial").getPrice());
            binding.tvPriceFree.setText("Then "+IAPUtils.getInstance().getSubcriptionById("free_trial").getPrice()+"/year after trial ends");
            binding.tvPrice1.setText(IAPUtils.getInstance().getSubcriptionById("one_month").getPrice());
            binding.tvPrice2.setText(IAPUtils.getInstance().getSubcriptionById("one_year").getPrice());

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    protected ActivityPremiumBinding getViewBinding() {


        return ActivityPremiumBinding.inflate(LayoutInflater.from(this));

    }

    // SafeDK hook: logs the call and skips null intents before starting the activity
    public static void safedkStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
