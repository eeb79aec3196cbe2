// Stand-in for the feedback library's FeedbackDialog: a star rating, a feedback field and a Submit button.
package com.feedback.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;

public class FeedbackDialog {

    public static class Builder {

        public interface OnSubmitListener {
            void onSubmit(String feedback);
        }

        private final Context context;
        private int threshold;
        private OnSubmitListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setThreshold(int threshold) {
            this.threshold = threshold;
            return this;
        }

        public Builder setOnSubmitListener(OnSubmitListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * A rating under the threshold needs feedback text, which goes to the listener; a rating at
         * or over it opens the app's store page.
         */
        public Dialog create() {
            final Dialog dialog = new Dialog(context);
            dialog.setTitle("Rate this app");
            final RatingBar ratingBar = new RatingBar(context);
            ratingBar.setNumStars(5);
            ratingBar.setStepSize(1);
            final EditText feedback = new EditText(context);
            feedback.setHint("Feedback");
            Button submit = new Button(context);
            submit.setText("Submit");
            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ratingBar.getRating() >= threshold) {
                        openStorePage();
                    } else {
                        String text = feedback.getText().toString().trim();
                        if (text.isEmpty()) {
                            feedback.setError("Please write your feedback");
                            return;
                        }
                        listener.onSubmit(text);
                    }
                    dialog.dismiss();
                }
            });
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.addView(ratingBar, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            layout.addView(feedback);
            layout.addView(submit);
            dialog.setContentView(layout);
            return dialog;
        }

        private void openStorePage() {
            String id = context.getPackageName();
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
            } catch (ActivityNotFoundException e) {
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
            }
        }
    }
}
