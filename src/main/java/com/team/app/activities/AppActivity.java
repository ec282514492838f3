/*
 * Shows a scrollable list of apps that is fetched as a JSON array from the server, with a banner
 * ad when ads are enabled. onCreate sets up the toolbar and the RecyclerView, starts ad
 * initialization, then calls loadAppsData. That method queues a Volley request whose response
 * callback parses each element into an immutable App and hands the list to AppAdapter. AppAdapter
 * binds one row per App and opens the app's link when its install button is tapped. The banner is
 * built in the ad-initialization callback and released in onDestroy.
 */
package com.team.app.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.squareup.picasso.Picasso;
import com.team.app.Constant;
import com.team.app.Functions;
import com.team.app.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AppActivity extends AppCompatActivity {

    /**
     * Created only by the initialization callback when ads are enabled; otherwise it stays null,
     * which is why onDestroy checks it.
     */
    private AdView adView;
    private RecyclerView recyclerView;
    /**
     * Rebuilt on each non-empty response; the adapter keeps this same list instance rather than a
     * copy.
     */
    private List<App> appList;
    /**
     * Loading indicator; every outcome of the request (items, an empty array or an error) hides
     * it.
     */
    private SpinKitView progress;

    /**
     * Runs once the Mobile Ads SDK has initialized. It looks up bannerAdView, so onCreate must
     * call setContentView before MobileAds.initialize, or the lookup returns null and addView
     * fails.
     */
    OnInitializationCompleteListener onInitializationCompleteListener = initializationStatus -> {
        Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
        for (String adapterClass : statusMap.keySet()) {
            AdapterStatus status = statusMap.get(adapterClass);
        }

        FrameLayout adContainerView = findViewById(R.id.bannerAdView);

        if (Constant.adShown) {
            if (!Constant.BANNER_ADS_ID.equals("")) {

                adView = new AdView(this);
                adView.setAdUnitId(Constant.BANNER_ADS_ID);
                adContainerView.addView(adView);

                AdSize adSize = Functions.getAdSize(this);
                adView.setAdSize(adSize);
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);

                // The container is made visible only in this branch, so with ads off it keeps the
                // visibility given by the layout.
                adContainerView.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app);

        // initialize mobile ad
        MobileAds.initialize(this, onInitializationCompleteListener);

        View mToolBar = findViewById(R.id.tool);
        progress = findViewById(R.id.progress);
        mToolBar.findViewById(R.id.back).setOnClickListener((view -> finish()));

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Tells RecyclerView that the list's own size may change with its content, so it
        // re-measures when the adapter changes.
        recyclerView.setHasFixedSize(false);

        // Called after the layout manager is set, because the response callback installs the
        // adapter on this RecyclerView.
        loadAppsData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }

    /**
     * Volley delivers both callbacks on the main thread, so they can touch views directly; nothing
     * is sent until the request is added to the queue at the end.
     */
    private void loadAppsData() {
        String JSON_URL = Constant.APP_URL_MAIN + "api.php?apps=true";

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(JSON_URL, response -> {
            // An empty array counts as no data: the spinner is hidden, a toast is shown and no
            // adapter is set.
            if (response.length() > 0) {

                appList = new ArrayList<>();

                for (int i = 0; i < response.length(); i++) {
                    // getString throws JSONException when a key is missing or an element is not an
                    // object, so that element is skipped with a toast and the loop carries on.
                    // Example: with three elements where the second lacks "refer", the list holds
                    // two apps and one toast is shown.
                    try {
                        JSONObject appObject = response.getJSONObject(i);
                        String name = appObject.getString("name");
                        String logo = appObject.getString("logo");
                        String link = appObject.getString("link");
                        String signup = appObject.getString("signup");
                        String refer = appObject.getString("refer");
                        String withdraw = appObject.getString("withdraw");
                        String code = appObject.getString("code");
                        App app = new App(name, logo, link, signup, refer, withdraw, code);
                        appList.add(app);

                    } catch (JSONException e) {
                        Toast.makeText(this, "Error While Fatching Data", Toast.LENGTH_SHORT).show();
                    }
                }

                progress.setVisibility(View.GONE);
                AppAdapter adapter = new AppAdapter(this, appList);
                recyclerView.setAdapter(adapter);

            } else {
                progress.setVisibility(View.GONE);
                Toast.makeText(this, "No News Found", Toast.LENGTH_SHORT).show();
            }

        }, error -> {
            // Failure of the whole request: the spinner is hidden and a toast is shown instead of
            // a list.
            progress.setVisibility(View.GONE);
            Toast.makeText(this, "No Valid Response Found", Toast.LENGTH_SHORT).show();
        });

        RequestQueue requestQueue = Functions.getRequestQueue(this);
        requestQueue.add(jsonArrayRequest);
    }

    /**
     * Immutable row model that keeps each field as the server sent it; logo is a path under the
     * server's images directory, as onBindViewHolder builds it.
     */
    private static class App {

        private final String name;
        private final String logo;
        private final String link;
        private final String signup;
        private final String refer;
        private final String withdraw;
        private final String code;

        public App(String name, String logo, String link, String signup, String refer, String withdraw,
                   String code) {
            this.name = name;
            this.logo = logo;
            this.link = link;
            this.signup = signup;
            this.refer = refer;
            this.withdraw = withdraw;
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public String getLink() {
            return link;
        }

        public String getSignup() {
            return signup;
        }

        public String getRefer() {
            return refer;
        }

        public String getWithdraw() {
            return withdraw;
        }

        public String getCode() {
            return code;
        }
    }

    /**
     * ctx is the hosting activity; it is used both to inflate rows and to start the link intent.
     */
    private static class AppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final List<App> appList;
        private final Context ctx;

        private AppAdapter(Context ctx, List<App> appList) {
            this.ctx = ctx;
            this.appList = appList;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself; parent is still
            // passed so the row's layout params are resolved.
            View view = LayoutInflater.from(ctx).inflate(R.layout.apps, parent, false);
            return new AppView(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
                                     int position) {
            AppView appView = (AppView) holder;
            appView.name.setText(appList.get(position).getName());
            appView.signup.setText(appList.get(position).getSignup());
            appView.withdraw.setText(appList.get(position).getWithdraw());
            appView.code.setText(appList.get(position).getCode());

            // The logo URL is the base URL, then images/, then the stored logo, so a logo of a.png
            // loads APP_URL_MAIN + "images/a.png". Picasso shows the placeholder while loading,
            // and fit() scales the image to the ImageView's measured size.
            String url = Constant.APP_URL_MAIN + "images/" + appList.get(position).getLogo();
            Picasso.get().load(url).placeholder(R.mipmap.logo).fit().into(appView.logo);

            // Holders are recycled, so each bind replaces the previous listener; a tap opens the
            // app's link with ACTION_VIEW.
            appView.install.setOnClickListener(v -> {
                Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(appList.get(position).getLink()));
                ctx.startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            return appList.size();
        }

        private static class AppView extends RecyclerView.ViewHolder {

            // View Holder Class to handle Recycler View.
            private final ImageView logo;
            private final Button install;
            private final TextView name, withdraw, signup, code;

            public AppView(View itemView) {
                super(itemView);
                name = itemView.findViewById(R.id.name);
                logo = itemView.findViewById(R.id.logo);
                withdraw = itemView.findViewById(R.id.withdraw);
                signup = itemView.findViewById(R.id.signup);
                code = itemView.findViewById(R.id.code);
                install = itemView.findViewById(R.id.install);
            }
        }
    }
}
