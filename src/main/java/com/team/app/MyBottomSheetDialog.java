/*
 * Bottom sheet form that submits a contest for the match held in GameDetailActivity.cricket.
 * Pressing submit checks that all six fields are filled, clears them, shows the progress bar and
 * sends the values as query parameters in a GET request to the panel's api.php; the JSON array
 * reply decides which message the user sees. The close button only dismisses the sheet.
 */
package com.team.app;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.team.app.activities.GameDetailActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class MyBottomSheetDialog extends BottomSheetDialogFragment {

    ProgressBar progressBar ;
    EditText application_name,contest_code,entry_fees,winning_amount,total_team,total_winners;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View rootView = inflater.inflate(R.layout.add_contest, container, false);

        progressBar = rootView.findViewById(R.id.progressBar);
        application_name= rootView.findViewById(R.id.application_name);
        contest_code= rootView.findViewById(R.id.contest_code);
        entry_fees= rootView.findViewById(R.id.entry_fees);
        winning_amount= rootView.findViewById(R.id.winning_amount);
        total_team= rootView.findViewById(R.id.total_team);
        total_winners= rootView.findViewById(R.id.total_winners);

        rootView.findViewById(R.id.close).setOnClickListener(view-> dismiss());

        rootView.findViewById(R.id.submit_btn).setOnClickListener(view->{
            // Read at submit time from GameDetailActivity's static field, so a match must already
            // be set there when this sheet is used.
            String mid= GameDetailActivity.cricket.getId();
            String app= application_name.getText().toString();
            String code= contest_code.getText().toString();
            String fee= entry_fees.getText().toString();
            String wAmt= winning_amount.getText().toString();
            String team= total_team.getText().toString();
            String twin= total_winners.getText().toString();

            // All six fields are required; if any is empty no request is sent and the fields keep
            // what was typed.
            if (app.equals("") || code.equals("") || fee.equals("") || wAmt.equals("") ||
                team.equals("") || twin.equals("")){
                return;
            }

            progressBar.setVisibility(View.VISIBLE);
            // Inputs are cleared once they are read and about to be sent.
            application_name.setText("");
            contest_code.setText("");
            entry_fees.setText("");
            winning_amount.setText("");
            total_team.setText("");
            total_winners.setText("");

            // Each value goes through Uri.encode, so spaces and reserved characters arrive
            // escaped; an application name of "My App" is sent as app=My%20App.
            String JSON_URL = Constant.APP_URL_MAIN +"api.php?add_contest=true&mid="
                    +Uri.encode(mid)+"&app="+Uri.encode(app)+"&code="+Uri.encode(code)+"&fee="+Uri.encode(fee)+"&win="+Uri.encode(wAmt)+
                    "&team="+Uri.encode(team)+"&twin="+Uri.encode(twin);

            JsonArrayRequest request = new JsonArrayRequest(JSON_URL, response->{

                // Each element needs both "status" and "msg"; status is read but its value is
                // unused, and a missing key raises JSONException. Every element that parses hides
                // the progress bar, dismisses the sheet and toasts its msg, so several elements
                // give several toasts, while an empty array leaves the progress bar showing and
                // the sheet open.
                for (int i = 0; i <response.length(); i++){

                    try {
                        JSONObject object = response.getJSONObject(i);

                        object.getString("status");
                        String msg = object.getString("msg");

                        progressBar.setVisibility(View.GONE);

                        dismiss();
                        Toast.makeText(rootView.getContext(), msg, Toast.LENGTH_SHORT).show();
                    }catch (JSONException e){
                        // The sheet stays open here, but the fields were cleared before sending,
                        // so the entries have to be typed again.
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(rootView.getContext(), "Error While Fatching Data", Toast.LENGTH_SHORT).show();
                    }

                    }
                }, error -> {
                // Volley calls this for network failures, error status codes and replies that
                // cannot be parsed as a JSON array.
                progressBar.setVisibility(View.GONE);
                Toast.makeText(rootView.getContext(), "No Valid Response Found", Toast.LENGTH_SHORT).show();
            });

            RequestQueue requestQueue = Functions.getRequestQueue(rootView.getContext());

            requestQueue.add(request);

        });

        return rootView;
    }
}
