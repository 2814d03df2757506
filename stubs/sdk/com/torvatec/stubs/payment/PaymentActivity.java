// Stand-in for the acquiring (card payment) activity the checkout starts for a result with an
// order's payment URL (a billing service: no real payment is made here). It shows that URL (the
// stand-in server's /pay/{id} page) in the payment_activity layout's payment_web_view and answers
// unpaid (RESULT_CANCELED) when it closes, unless a test has set paid to true (RESULT_OK).
package com.torvatec.stubs.payment;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.torvatec.mhand.R;

public class PaymentActivity extends Activity {
    /** Set by a test to have the next payments answer paid. */
    public static volatile boolean paid = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_activity);
        WebView webView = findViewById(R.id.payment_web_view);
        if (getIntent().getData() != null) {
            webView.loadUrl(getIntent().getDataString());
        }
        setResult(paid ? RESULT_OK : RESULT_CANCELED);
    }
}
