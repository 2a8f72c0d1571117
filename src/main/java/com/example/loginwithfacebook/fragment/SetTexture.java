/*
 * Asks the server for the texture list, fills the list the adapter shows, and on a tap passes the
 * chosen texture's five settings to Design.setBgImage.
 */
package com.example.loginwithfacebook.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.example.loginwithfacebook.adapter.TextureImageAdapter;
import com.example.loginwithfacebook.api_call.FormRequest;
import com.example.loginwithfacebook.api_call.UrlList;
import com.example.loginwithfacebook.api_call.VolleySingleton;
import com.example.loginwithfacebook.model.TextureImage_Model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/** Design's texture tool: the designs the server offers; a tap gives the card that design's fonts, colours and picture. */
public class SetTexture extends SetAlign {

    /**
     * Shared with the adapter and refilled in place when the reply arrives.
     */
    ArrayList<TextureImage_Model> textures = new ArrayList<>();

    /**
     * Building the adapter also starts the fetch, so each onCreateView requests the list again.
     * The grid is empty until the reply comes.
     */
    @Override
    RecyclerView.Adapter<?> adapter() {
        final TextureImageAdapter adapter = new TextureImageAdapter(getActivity(), textures, this);
        VolleySingleton.getInstance(getActivity()).addToRequestQueue(new FormRequest(UrlList.TEXTURE_LIST, new FormRequest.Listener() {
            @Override
            public void onResponse(JSONObject response) throws JSONException {
                // Cleared first, so a second reply replaces the list rather than adding to it.
                textures.clear();
                JSONArray array = response.getJSONArray("data");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject texture = array.getJSONObject(i);
                    // The argument order is font_style, bg_color, text_bg_color, image,
                    // text_color. onItemClick passes them on in that same order.
                    textures.add(new TextureImage_Model(texture.getString("font_style"), texture.getString("bg_color"),
                            texture.getString("text_bg_color"), texture.getString("image"), texture.getString("text_color")));
                }
                adapter.notifyDataSetChanged();
            }
        }));
        return adapter;
    }

    @Override
    public void onItemClick(int position) {
        TextureImage_Model texture = textures.get(position);
        design().setBgImage(texture.getFont_style(), texture.getBg_color(), texture.getText_bg_color(),
                texture.getImage(), texture.getText_color());
    }
}
