/*
 * Shows promoted apps as RecyclerView cards, each a quarter of the screen wide. Every card has a
 * name, a logo loaded from the item's url, a button label and a background picked by position from
 * AppConfig.bgList. The title is split on commas, and its first part is the name. Whether a second
 * part exists decides both the label, Visit Now or Download, and what a tap opens: the second part
 * as a link, or the store details page for the package id in body.
 */
package app.ui.creation;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorlabex.beautyplus.app.R;

import app.ads.AdInfo;
import config.AppConfig;

import java.util.ArrayList;

public class FirstSplashListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Overwritten from the display metrics each time a holder is built.
     */
    public int screenWidth;
    public View currentView;
    public Context context;
    /**
     * Replaced by the constructor argument, so the adapter shares the caller's list rather than
     * copying it.
     */
    public ArrayList<AdInfo> items = new ArrayList<AdInfo>();
    public LayoutInflater inflater;


    public FirstSplashListAdapter(Context context, ArrayList<AdInfo> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    @TargetApi(21)
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final FirstSplashViewHolder vcHolder = (FirstSplashViewHolder) holder;
        final String[] nameText = items.get(position).title.split(",");
        vcHolder.nameText.setText(nameText[0]);
        // Uses the same rule as the click handler, so the label matches the action: "Maps,x" gives
        // Visit Now, while "Maps" or "Maps," gives Download because split drops trailing empty
        // parts.
        if (items.get(position).title.split(",").length > 1) {
            vcHolder.downloadText.setText("Visit Now");
        } else {
            vcHolder.downloadText.setText("Download");

        }

        // bgList is indexed by position, so it needs at least as many entries as items.
        vcHolder.secondaryContainer.setBackgroundResource(AppConfig.bgList.get(position));

        Glide.with(context).asDrawable()
                .load(items.get(position).url)
                .apply(new RequestOptions().centerCrop().placeholder(R.mipmap.ic_launcher))
                .into(vcHolder.logoView);


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        currentView = inflater
                .inflate(R.layout.first_splash_list_item, parent,
                        false);
        return new FirstSplashViewHolder(currentView);
    }

    public class FirstSplashViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public TextView downloadText;
        public LinearLayout appContainer;
        public ImageView logoView;
        public FrameLayout cardContainer;
        public FrameLayout secondaryContainer;

        public FirstSplashViewHolder(View itemView) {
            super(itemView);

            android.util.DisplayMetrics dm = context.getResources()
                    .getDisplayMetrics();
            screenWidth = dm.widthPixels;

            cardContainer = (FrameLayout) itemView.findViewById(R.id.cv_main);
            // For a 1080-pixel-wide screen each card is 270 pixels wide; integer division drops
            // any remainder.
            cardContainer.setLayoutParams(new FrameLayout.LayoutParams(
                    screenWidth / 4, FrameLayout.LayoutParams.WRAP_CONTENT));

            secondaryContainer = (FrameLayout) itemView.findViewById(R.id.cv_main2);

            nameText = (TextView) itemView.findViewById(R.id.txtName);
            downloadText = (TextView) itemView.findViewById(R.id.tv_download);


            nameText.setTypeface(AppConfig.getTypeface(context));
            nameText.setSelected(true);
            logoView = (ImageView) itemView.findViewById(R.id.imgLogo);

            appContainer = (LinearLayout) itemView.findViewById(R.id.cvApp);
            appContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Reads the position at click time, so a tap follows the item even if the
                        // list has changed since binding.
                        final String[] nameText = outerAdapter().items.get(getAdapterPosition()).title
                                .split(",");
                        // A second part is taken as a full link; any parts after it are ignored.
                        if (nameText.length > 1) {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                                    .parse(nameText[1])));
                        } else {
                            // Without a link, body is appended to the store details address, so it
                            // must hold a package id.
                            String body = outerAdapter().items.get(getAdapterPosition()).body;
                            int linkType = AppConfig.linkType;
                            context.startActivity(new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id="
                                            + body)));

                        }
                    } catch (ActivityNotFoundException e) {
                        // Reached when no installed app can handle the view intent, whichever
                        // branch built it.
                        Toast.makeText(context,
                                "You don't have Google Play installed",
                                Toast.LENGTH_LONG).show();
                    }
                }


            });
        }

        /**
         * Gives the anonymous listener the enclosing adapter, since this inside the listener
         * refers to the listener.
         */
        final FirstSplashListAdapter outerAdapter() {
            return FirstSplashListAdapter.this;
        }
    }
}
