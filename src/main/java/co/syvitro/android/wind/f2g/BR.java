/*
 * Integer ids for the data-binding properties and variables, numbered from 0 in sorted name order;
 * bindings and observables pass one of them to say which value changed or is being set.
 */
package co.syvitro.android.wind.f2g;

public class BR {
  /**
   * The id 0 stands for every property at once: a change reported with it makes a binding
   * re-evaluate all its expressions.
   */
  public static final int _all = 0;
  /**
   * Each id is the name's place in sorted order: accountsCount is 1 because only _all sorts before
   * it.
   */
  public static final int accountsCount = 1;
  public static final int action = 2;
  public static final int balance = 3;
  public static final int completed = 4;
  public static final int description = 5;
  public static final int details = 6;
  public static final int disabled = 7;
  public static final int duration = 8;
  public static final int durationDetails = 9;
  public static final int eligible = 10;
  public static final int enabled = 11;
  public static final int error = 12;
  public static final int hasCoordinates = 13;
  public static final int hasDownload = 14;
  public static final int hasLocalTime = 15;
  public static final int hasPing = 16;
  public static final int hasTerms = 17;
  public static final int hasType = 18;
  public static final int hasUpload = 19;
  public static final int hint = 20;
  public static final int icon = 21;
  public static final int image = 22;
  public static final int index = 23;
  public static final int info = 24;
  public static final int isTopupEnabled = 25;
  public static final int isUnlimited = 26;
  public static final int item = 27;
  public static final int loading = 28;
  public static final int loadingSecondary = 29;
  public static final int location = 30;
  public static final int locationPermission = 31;
  public static final int message = 32;
  public static final int mode = 33;
  public static final int myLocation = 34;
  public static final int name = 35;
  public static final int network = 36;
  public static final int networkTechnology = 37;
  public static final int notifications = 38;
  public static final int onClickListener = 39;
  public static final int operator = 40;
  public static final int pending = 41;
  public static final int phoneStatePermission = 42;
  public static final int pl = 43;
  public static final int placeholder = 44;
  public static final int price = 45;
  public static final int rowTitle = 46;
  public static final int showSettings = 47;
  public static final int status = 48;
  public static final int step = 49;
  public static final int subtitle = 50;
  /**
   * t1 comes before tag because the digit 1 sorts ahead of letters, so they get 51 and 52.
   */
  public static final int t1 = 51;
  public static final int tag = 52;
  public static final int technology = 53;
  public static final int title = 54;
  public static final int user = 55;
  /**
   * wifi sorts last, so the ids run from 0 to 56 with no gaps, 57 in all.
   */
  public static final int wifi = 56;
}
