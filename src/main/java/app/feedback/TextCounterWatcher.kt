/*
 * Shows how many characters remain out of 50 in a counter view after every edit; the other two
 * watcher callbacks do nothing.
 */
package app.feedback

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

class TextCounterWatcher(private val counterView: TextView) : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                        override fun afterTextChanged(s: Editable?) {
                            s?.let {
                                // A null Editable leaves the counter unchanged. Twelve characters
                                // show 38, and fifty-five show -5.
                                counterView.text = (50 - it.length).toString()
                            }
                        }
                    }
