/*
 * Callable that returns the hb.a_2 held for a fragment, looking one up through g_2.f and d or else
 * creating it with ta.b_2.a, and optionally linking the parent activity's object into it.
 */
package app.clear.callbacks

import androidx.fragment.app.Fragment

class FragmentScopeResolver(fragment: Fragment, linkToActivity: Boolean) :
    () -> hb.a_2 {
    private val fragment: Fragment =
        fragment
    private val linkToActivity: Boolean = linkToActivity

    override operator fun invoke(): hb.a_2 {
        // Throws IllegalStateException before any lookup unless the fragment is an sa.a_2.
        check(fragment is sa.a_2) { "Fragment should implement AndroidScopeComponent" }
        var scope: hb.a_2? =
            com.google.gson.internal.g_2.f(fragment).d(b1.g_2.b(fragment))
        if (scope == null) {
            scope = ta.b_2.a(fragment, fragment)
        }
        if (linkToActivity) {
            // requireActivity throws if the fragment is not attached, so linking needs an attached
            // fragment.
            val requireActivity = fragment.requireActivity()
            val scopeOrNull2 =
                com.google.gson.internal.g_2.f(requireActivity).d(b1.g_2.b(requireActivity))
            if (scopeOrNull2 != null) {
                val linkedScopes = arrayOf(scopeOrNull2)
                check(!scope.c) { "Can't add scope link to a root scope" }
                scope.e.addAll(linkedScopes)
            } else {
                scope.d.d.d("Fragment '$fragment' can't be linked to parent activity scope")
            }
        }
        return scope
    }
}
