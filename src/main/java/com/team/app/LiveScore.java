/*
 * Fetches a JSON list of match scores from Constant.LIVE_SCORE_URL and shows them one match at a
 * time in the two TextViews inside the given view. getScore calls getData, whose response handler
 * fills the shared list, shows the first entry and starts runing. runing shows each remaining
 * entry ten seconds apart and calls getData again after the last, so the loop keeps going only
 * while each fetch yields at least one entry. Each entry is shown by hiding the view and making it
 * visible again with the bottom animation.
 */
package com.team.app;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveScore {

    /**
     * Static, so every LiveScore instance reads and replaces the same list; getData swaps in a new
     * empty list before each fetch.
     */
    private static List<Data> dataList;

    private final View view;
    private final TextView tm1,tm2;
    private final Context ctx;

    /**
     * Index of the next entry runing shows; it starts at 1 because getData already shows entry 0,
     * and it is set back to 1 before each refetch.
     */
    private int position=1;


    public LiveScore(Context ctx,View view){
        this.view=view;
        this.ctx = ctx;
        tm1 = view.findViewById(R.id.t1);
        tm2 = view.findViewById(R.id.t2);
    }

    private void getData(){
        dataList = new ArrayList<>();
        // The error listener only fills in the error's stack trace, so a failed request shows
        // nothing and does not restart the cycle.
        JsonObjectRequest objectRequest = new JsonObjectRequest(Constant.LIVE_SCORE_URL,null,
                response->{
                    try {
                        // A missing "live" array, or any entry missing one of the four keys,
                        // throws JSONException and skips the display step, even for entries parsed
                        // before it.
                        JSONArray jsonArray = response.getJSONArray("live");

                        for (int i=0; i<jsonArray.length(); i++){
                            JSONObject object = jsonArray.getJSONObject(i);

                            String t1 = object.getString("t_one");
                            String t2 = object.getString("t_two");
                            String s1 = object.getString("t_one_s");
                            String s2 = object.getString("t_two_s");
                            dataList.add(new Data(t1,t2,s1,s2));
                        }

                        if (!dataList.isEmpty()){
                            Data data = dataList.get(0);
                            // The template is filled by two replaces: "0" becomes the upper-cased
                            // team name, then "8" becomes the score, so team "ind" with score
                            // "120/3" gives "IND - 120/3".
                            String sample = "0 - 8";
                            tm1.setText(sample.replace("0",data.getTeam1().toUpperCase()).
                                    replace("8",data.getScore1()));
                            tm2.setText(sample.replace("0",data.getTeam2().toUpperCase()).
                                    replace("8",data.getScore2()));

                            Animation animation = AnimationUtils.loadAnimation(ctx,R.anim.bottom);
                            view.setAnimation(animation);
                            view.setVisibility(View.VISIBLE);
                            runing();
                        }

                    }catch (JSONException e) {
                        e.printStackTrace();
                    }
                },
                Throwable::fillInStackTrace);

        RequestQueue requestQueue = Functions.getRequestQueue(ctx);
        requestQueue.add(objectRequest);

    }

    // Shows the next score every 10 seconds; after the last one the scores are fetched again.
    private void runing() {
         new Handler().postDelayed(() -> {
             // Taken once position passes the last index, which includes a list of one entry: the
             // view is hidden and a new fetch starts; if that fetch fails or returns no entries,
             // nothing reschedules runing and the view stays hidden.
             if (!(dataList.size()>position)){
                 position = 1;
                 view.setVisibility(View.GONE);
                 getData();
                 return;
             }
            view.setVisibility(View.GONE);
            Data data = dataList.get(position++);
            String sample = "0 - 8";
            tm1.setText(sample.replace("0",data.getTeam1().toUpperCase()).
                    replace("8",data.getScore1()));
            tm2.setText(sample.replace("0",data.getTeam2().toUpperCase()).
                    replace("8",data.getScore2()));

            Animation animation = AnimationUtils.loadAnimation(ctx,R.anim.bottom);
            view.setAnimation(animation);
            view.setVisibility(View.VISIBLE);
            runing();

        },10000);
    }


    public void getScore(){
        getData();
    }

    private static class Data{
        private final String team1;
        private final String team2;
        private final String score1;
        private final String score2;

        private Data(String team1, String team2, String score1, String score2) {
            this.team1 = team1;
            this.team2 = team2;
            this.score1 = score1;
            this.score2 = score2;
        }

        public String getTeam1() {
            return team1;
        }

        public String getTeam2() {
            return team2;
        }

        public String getScore1() {
            return score1;
        }

        public String getScore2() {
            return score2;
        }
    }

}
