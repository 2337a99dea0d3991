/*
 * Serializable holder for a public list of Library entries, kept in data.
 */
package co.syvitro.android.wind.f2g.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Libraries implements Serializable {

    public ArrayList<Library> data;
}
