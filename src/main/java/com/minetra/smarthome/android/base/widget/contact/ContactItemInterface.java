package com.minetra.smarthome.android.base.widget.contact;

/**
 * A row of a contact-style list shown through ContactListAdapter.
 */
public interface ContactItemInterface {
}
