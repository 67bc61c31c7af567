// Stand-in for the in-house ad module com.ralterix.android.ad (not served): a server answer that no code reads a field of.
package com.ralterix.android.ad.repository.model

class ReportBehaviorBean
