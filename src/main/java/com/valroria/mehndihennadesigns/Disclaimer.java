/*
 * Screen that shows a fixed disclaimer and a contact note. The HTML text is converted with
 * Html.fromHtml into styled text and placed in a TextView from the privacy-policy layout.
 */
package com.valroria.mehndihennadesigns;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import app.ui.BaseActivity;

public class Disclaimer extends BaseActivity {

    /**
     * This is rendered as TextView spans, not in a web view, so layout properties such as
     * position, margin and padding have no effect. The heading text, colors and the mailto anchor
     * are what the converted text can carry.
     */
    public String disclaimerHtml = "<h1 style=\"background: rgb(255, 255, 255); color: #02285e; font-family: "
            + "&quot;Courier New&quot;, Courier, monospace; font-size: 23px; margin: 0px; padding: 0px 0px 5px; "
            + "position: relative;\"> MEHNDI HENNA DESIGN DISCLAIMER</h1>\n"
            + "<div style=\"border-left: 3px solid rgb(2, 40, 94); color: #444444; "
            + "margin: 0px 0px 10px 3px; padding: 0px 0px 0px 10px;\"> Mehndi Henna Design shall have no liability for the "
            + "veracity of stories as those are cited from other news agencies. The news is provided AS-IS basis from the "
            + "other news agencies. Mehndi Henna Design is not responsible for any loss, or injury caused either in whole or in "
            + "part by its acts, omissions or for conditions beyond its control, in procuring, compiling or delivering information. "
            + "Mehndi Henna Design is also not responsible for any omissions, errors or inaccuracies in the information regardless of how"
            + " it is caused, or delays or interruptions in delivery of the information. Mehndi Henna Design makes no warranty, "
            + "representation or guarantee as to content, sequence, accuracy, timeliness, completeness, truthfulness and positioning of "
            + "the information or the sources that the information may be relied upon for any reason.</div>\n"
            + "<h2 style=\"color: #02285e; font-family: &quot;Courier New&quot;, Courier, monospace; font-size: 20px; font-stretch: normal; "
            + "font-style: normal; font-variant: normal; font-weight: bold; line-height: normal; margin: 0px; padding: 20px 0px 5px; "
            + "position: relative; text-transform: uppercase;\"> CONTACT US</h2>\n"
            + "<div style=\"border-left: 3px solid rgb(2, 40, 94); color: #444444; margin: 0px 0px 10px 3px; "
            + "padding: 0px 0px 0px 10px;\"> If you have any questions about this Privacy Policy, please contact us to <a href=\"mailto:contact@apps.example\" style=\"color: #771100; margin: 0px; padding: 0px; text-decoration: none;\">developer@apps.example</a>";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The privacy-policy layout is reused here, so any change to it must keep the textView5
        // view that receives the disclaimer.
        setContentView(R.layout.activity_privacy_policy);

        setTitle("Disclaimer");

        ((TextView)findViewById(R.id.textView5)).setText(Html.fromHtml(disclaimerHtml));
    }

}
