package com.obvadex.union.base;

import java.util.ArrayList;
import java.util.Hashtable;

/** A request to the union server: its commands and its path. */
public class BaseRequest {
    private ArrayList<Hashtable<String, Object>> commands;
    protected String path;

    public void setCommands(ArrayList<Hashtable<String, Object>> commands) {
        this.commands = commands;
    }

    public ArrayList<Hashtable<String, Object>> getCommands() {
        return commands;
    }

    public String getPath() {
        return "";
    }
}
