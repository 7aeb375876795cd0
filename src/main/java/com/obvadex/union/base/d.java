package com.obvadex.union.base;

import java.util.ArrayList;
import java.util.Hashtable;

/** A request to the union server: its commands and its path. */
public class d {
    private ArrayList<Hashtable<String, Object>> commands;
    protected String a_3;

    public void a(ArrayList<Hashtable<String, Object>> commands) {
        this.commands = commands;
    }

    public ArrayList<Hashtable<String, Object>> a() {
        return commands;
    }

    public String f() {
        return "";
    }
}
