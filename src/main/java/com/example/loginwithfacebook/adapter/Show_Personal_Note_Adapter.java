/*
 * Lists personal notes as cards with a title and a text body. Tapping a note opens
 * OtherUserPersonalNote and passes that note's title and content. The adapter reads from the list
 * it was given, both when binding rows and when handling taps, so both always refer to the same
 * entries. The model's getContant supplies the body, which is sent under the key "content".
 */
package com.example.loginwithfacebook.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.example.loginwithfacebook.R;
import com.example.loginwithfacebook.activity.OtherUserPersonalNote;
import com.example.loginwithfacebook.model.Show_personal_note;

import java.util.List;

public class Show_Personal_Note_Adapter  extends RecyclerView.Adapter<Show_Personal_Note_Adapter.ViewHolder> {

    Activity activity;

    List<Show_personal_note> myListData;

    public Show_Personal_Note_Adapter(Activity activity, List<Show_personal_note> myListData) {
        this.activity = activity;
        this.myListData=  myListData;

    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.personal_note_item,parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {


        // Both text views are set on every bind, so recycled cards never show a previous note's
        // text.
        holder.title.setText( myListData.get(position).getTitle());
        holder.contant.setText( myListData.get(position).getContant());

    }

    @Override
    public int getItemCount() {
        return myListData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        public TextView title;
        public TextView contant;
        CardView card_view;

        public ViewHolder(final View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            contant = (TextView) itemView.findViewById(R.id.contant);
            card_view = (CardView) itemView.findViewById(R.id.card_view);


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The position comes from the holder at tap time, not the bind position.
                    // NO_POSITION, which happens while a row is being removed, ends the handler
                    // before the list is read.
                    final int i = getAdapterPosition();
                    if (i == RecyclerView.NO_POSITION) return;

                    Intent intent = new Intent(activity, OtherUserPersonalNote.class);
                    // String.valueOf makes a null title or body arrive as the text "null" instead
                    // of an absent extra.
                    intent.putExtra("title", String.valueOf(myListData.get(i).getTitle()));
                    intent.putExtra("content",String.valueOf(myListData.get(i).getContant()));

                    // The adapter's activity starts the screen, so it needs no new-task flag.
                    activity.startActivity(intent);

                }
            });


        }
    }
}
