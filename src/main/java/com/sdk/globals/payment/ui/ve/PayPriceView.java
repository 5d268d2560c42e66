/*
 * One price card for a plan, with a large price above a struck-through original price. bind picks
 * both prices from PriceConfig by plan number and sets the checked state. Tapping the card reports
 * its plan to the listener passed to bind.
 */
package com.sdk.globals.payment.ui.ve;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sdk.globals.payment.bean.PriceConfig;

import app.widget.Tracker;

public class PayPriceView extends LinearLayout {
    public interface OnPlanClickListener {
        void onPlanClick(int plan);
    }

    public final TextView priceText;
    public final TextView originalPriceText;
    public int plan;
    public OnPlanClickListener listener;

    public PayPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        priceText = new TextView(context);
        priceText.setTextSize(22);
        originalPriceText = new TextView(context);
        originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        addView(priceText);
        addView(originalPriceText);
        // Taps before bind do nothing, because listener is still null.
        setOnClickListener(v -> select());
    }

    public void bind(PriceConfig config, int plan, boolean checked, OnPlanClickListener listener) {
        this.plan = plan;
        this.listener = listener;
        float price;
        float originalPrice;
        // Plan 1 has three possible prices: the limit-offer price when Tracker reports a limit
        // offer, else the JianLou price when the sale was shown, else the constant price. Its
        // original price is always the pre-constant price.
        if (plan == 1) {
            price = Tracker.isLimitOffer() ? config.getLimitOffersPrices()
                    : Tracker.isSaleShown() ? config.getJianLouPrices() : config.getConstPrice();
            originalPrice = config.getPreConstPrice();
        } else if (plan == 2) {
            price = config.getOneYearPrice();
            originalPrice = config.getPreOneYearPrice();
        } else {
            price = config.getOneMonthPrice();
            originalPrice = config.getPreOneMonthPrice();
        }
        priceText.setText(String.valueOf(price));
        originalPriceText.setText(String.valueOf(originalPrice));
        setChecked(checked);
    }

    public void select() {
        if (listener != null) {
            listener.onPlanClick(plan);
        }
    }

    public void setChecked(boolean checked) {
        // The checked state maps to the view's selected state, which selector drawables and colors
        // can use.
        setSelected(checked);
    }
}
