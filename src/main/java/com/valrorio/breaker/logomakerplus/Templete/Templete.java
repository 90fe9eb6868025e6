/*
 * Shows the template drawables listed in AppConfig.templates as a two-column grid. The adapter is
 * kept in a static field. The static selectedIndex and templateChosen are written by
 * TempleteViewHolder when a template is picked, and they outlive this screen.
 */
package com.valrorio.breaker.logomakerplus.Templete;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrorio.breaker.logomakerplus.AppConfig;
import com.finishbreaker.logocreator.R;

public class Templete extends AppCompatActivity {
    RecyclerView recyclerView;
    public static int selectedIndex;
    public static boolean templateChosen;
    public static TempleteAdapter adapter;


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.templete);
        recyclerView=findViewById(R.id.recylerView);
        // Two columns: five templates fill rows of 2, 2 and 1.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(this,2);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter=new TempleteAdapter(this, AppConfig.templates);
        recyclerView.setAdapter(adapter);

    }
}
