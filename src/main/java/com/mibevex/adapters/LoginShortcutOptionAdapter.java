package com.mibevex.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mibevex.AppResources;
import com.mibevex.pojo.clickstream.EventTracking;
import com.mibevex.utils.Constants;
import com.mibevex.utils.DynamicResourceUtils;
import com.mibevex.utils.TextHelper;

/**
 * Three fixed options, in order: biometric, PIN and none. The position is the option index passed
 * to the click listener and to setData.
 */
public class LoginShortcutOptionAdapter extends RecyclerView.Adapter<LoginShortcutOptionAdapter.LoginShortcutView> {

    public interface OptionClicked {
        void itemClicked(View v, int p);
    }

    public static class LoginShortcutView extends RecyclerView.ViewHolder {
        public LoginShortcutView(View itemView) {
            super(itemView);
        }
    }

    public static class LoginShortcutOptionView extends LoginShortcutView {
        TextView infoLabel;
        ConstraintLayout versionHolder;
        View indicatorView;

        public LoginShortcutOptionView(View view) {
            super(view);

            versionHolder = (ConstraintLayout) view.findViewById(AppResources.id.versionHolder);
            indicatorView = view.findViewById(AppResources.id.indicatorView);
            infoLabel = (TextView) view.findViewById(AppResources.id.infoLabel);

            TextHelper.setPrimaryText(infoLabel);
        }
    }

    private OptionClicked clickListener;
    private int selectedIndex = 0;

    private Context context;
    private final LayoutInflater inflater;

    public LoginShortcutOptionAdapter(Context c) {
        context = c;
        inflater = LayoutInflater.from(c);
    }

    @Override
    public void onBindViewHolder(final LoginShortcutView h, final int p) {
        // The cast holds because onCreateViewHolder only creates LoginShortcutOptionView.
        final LoginShortcutOptionView holder = (LoginShortcutOptionView) h;
        TextHelper.styleIndicator(holder.indicatorView, (selectedIndex == p));

        if(p == 0){
            holder.infoLabel.setText(DynamicResourceUtils.getString(context.getResources(), AppResources.string.securityPref_label_loginState_biometric));
        } else if(p == 1 ){
            holder.infoLabel.setText(DynamicResourceUtils.getString(context.getResources(), AppResources.string.securityPref_label_loginState_pin));
        } else if(p == 2){
            holder.infoLabel.setText(DynamicResourceUtils.getString(context.getResources(), AppResources.string.securityPref_label_loginState_none));
        }
        holder.infoLabel.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

    }

    @Override
    public LoginShortcutView onCreateViewHolder(ViewGroup parent, final int viewType) {
        // create a new view
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(AppResources.layout.layout_login_shortcut_option, parent, false);


        // Attach a click listener to the entire row view
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickListener != null ) {
                    // This passes the row view and viewType. viewType equals the row's position
                    // because getItemViewType returns it.
                    clickListener.itemClicked(view, viewType);
                }
            }
        });

        // Return a new holder instance
        return new LoginShortcutOptionView(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row gets its own view type, so holders are not shared between rows. The viewType
        // captured by the click listener therefore stays that row's position.
        return position;
    }

    @Override
    public int getItemCount() {
        // This must match the three labels in onBindViewHolder. A higher count would leave extra
        // rows with the layout's default text.
        return 3;
    }

    public void setClickListener(OptionClicked l) {
        clickListener = l;
    }

    /**
     * The argument is the index of the option to highlight. Rebinding every row moves the
     * indicator.
     */
    public void setData(int l) {
        selectedIndex = l;
        notifyDataSetChanged();
    }

    /**
     * Each call builds a new click event. Both its page name and object name are the login
     * preference label.
     */
    public EventTracking getEventTracking(){
        EventTracking vo = new EventTracking();
        vo.setPageName(DynamicResourceUtils.getString(context.getResources(), AppResources.string.securityPref_label_login));
        vo.setEventObjName(DynamicResourceUtils.getString(context.getResources(), AppResources.string.securityPref_label_login));
        vo.setEventType(Constants.EventTypes.click.name());
        return vo;
    }

}
