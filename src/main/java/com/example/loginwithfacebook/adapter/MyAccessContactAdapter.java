/*
 * Shows a list of contacts, each row with a name and a phone number, and lets the user invite any
 * contact through WhatsApp. onCreateViewHolder inflates a row and onBindViewHolder fills its two
 * text views from the list entry at that position. The holder's invite button reads the same list
 * again when it is tapped, so binding and clicks share the list and the context passed to the
 * constructor. The list is kept by reference, not copied.
 */
package com.example.loginwithfacebook.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.loginwithfacebook.R;
import com.example.loginwithfacebook.model.MyContactData;

import de.hdodenhof.circleimageview.CircleImageView;

import java.net.URLEncoder;
import java.util.List;

public class MyAccessContactAdapter extends RecyclerView.Adapter<MyAccessContactAdapter.MyAccessViewHolder> {
    private List<MyContactData> myContactData;
    Context context;
    Activity activity;
    /**
     * The context is kept for the invite tap, which uses it to get the package manager and to
     * start the chat activity.
     */
    public MyAccessContactAdapter(Context context,List<MyContactData> myContactData) {
        this.context = context;
        this.myContactData = myContactData;


    }
    @NonNull
    @Override
    public MyAccessViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_get_contacts,parent,false);
        return new MyAccessViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyAccessViewHolder holder, int position) {
        holder.contact_name.setText(myContactData.get(position).getName());
        holder.phoneNumber.setText(myContactData.get(position).getPhoneNumber());
    }

    @Override
    public int getItemCount() {
        return myContactData.size();
    }
    class MyAccessViewHolder extends RecyclerView.ViewHolder{
        CircleImageView imageView;
        Button invite;
        TextView contact_name,phoneNumber;

        MyAccessViewHolder(View v) {
            super(v);
            imageView = (CircleImageView) v.findViewById(R.id.profile_image);
            invite = (Button) v.findViewById(R.id.flw);
            contact_name = (TextView) v.findViewById(R.id.contact_name);
            phoneNumber = (TextView) v.findViewById(R.id.contact_number);
            invite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time rather than fixed at bind time, so it
                    // follows the row after items move. NO_POSITION means the row is being removed
                    // or is not laid out yet, and the tap is then ignored.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    String phone = myContactData.get(position).getPhoneNumber();
                    PackageManager packageManager = context.getPackageManager();
                    Intent i = new Intent(Intent.ACTION_VIEW);

                    // URLEncoder.encode declares the checked UnsupportedEncodingException, so this
                    // block has to catch it. Any exception here is printed, and the tap then does
                    // nothing more.
                    try {
                        // Opens a WhatsApp chat with the contact, prefilled with an invite to the app
                        String url = "https://api.whatsapp.com/send?phone=" + phone + "&text=" + URLEncoder.encode("\nLet me recommend you this application\n\n"
                                + "https://play.google.com/store/apps/details?id=" + "com.example.sharedapp" + "\n\n", "UTF-8");

                        // Limiting the intent to the WhatsApp package makes resolveActivity return
                        // null when that app is not installed. The check below then skips
                        // startActivity instead of letting it throw ActivityNotFoundException.
                        i.setPackage("com.whatsapp");
                        i.putExtra(Intent.EXTRA_TEXT,"Little Letters Linked");
                        i.setData(Uri.parse(url));
                        if (i.resolveActivity(packageManager) != null) {
                            context.startActivity(i);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
