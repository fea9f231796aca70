package org.colos.ejs.library.utils;

import java.util.Locale;

/** Stand-in for the EJS library's locale item: a locale named as in "es" or "es_ES". */
public class LocaleItem {
  private final Locale locale;

  public LocaleItem(Locale _locale) { locale = _locale; }

  public Locale getLocale() { return locale; }

  public static LocaleItem getLocaleItem(String _name) {
    String[] parts = _name.split("_");
    return new LocaleItem(new Locale(parts[0], parts.length > 1 ? parts[1] : ""));
  }
}
