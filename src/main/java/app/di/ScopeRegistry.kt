/*
 * Tracks scope qualifiers and live Koin scopes by id. On construction it creates the root scope
 * and registers both its qualifier and the scope under the id _root_.
 */
package app.di

import org.koin.core.Koin
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import org.koin.core.qualifier.StringQualifier as RootScopeQualifier
import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap

class ScopeRegistry(val koin: Koin) {

    /**
     * 已注册的作用域定义
     */
    val scopeDefinitions = HashSet<Qualifier>()

    /**
     * 根作用域
     */
    val rootScope: Scope

    /**
     * 作用域对象集合
     */
    val scopes: ConcurrentHashMap<String, Scope> = ConcurrentHashMap<String, Scope>()

    /**
     * Runs once per registry; rootScope is assigned here because the val has no initializer.
     */
    init {
        // 初始化根作用域并登记
        rootScope = Scope(rootScopeDefinition, "_root_", true, koin)
        scopeDefinitions.add(rootScopeDefinition)
        scopes["_root_"] = rootScope
    }

    companion object {
        /**
         * One qualifier shared by every registry, used both for the root scope and in
         * scopeDefinitions.
         */
        val rootScopeDefinition = RootScopeQualifier("_root_")
    }
}
