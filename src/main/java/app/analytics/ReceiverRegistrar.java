/*
 * Base class whose two untyped fields mean different things depending on which methods a subclass
 * uses. For register and unregister, target holds a ConfigReceiver and host a ReceiverHost. For
 * wrapMenuItem, target is a Context and host a MenuItemCache. For build, target is a Context and
 * host a Class. Mixing these uses on one instance makes the casts throw ClassCastException.
 */
package app.analytics;

import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.MenuItem;

import java.io.File;
import java.io.Serializable;

import app.cache.MenuItemCache;
import app.delegate.ReceiverHost;
import app.fileloader.FileUriLoader;
import app.loader.ModelLoader;
import app.loader.ModelLoaderProvider;
import app.loader.TypeAdapterRegistry;
import app.menu.MenuItemKey;
import app.menuwrapper.MenuItemWrapper;
import app.session.ConfigReceiver;

public abstract class ReceiverRegistrar implements ModelLoaderProvider {

    public Object target;
    public Object host;

    /**
     * Used by subclasses that keep a value rather than a receiver; UriValueSource passes a name
     * string and a Boolean.
     */
    public ReceiverRegistrar(Object target, Serializable host) {
        this.target = target;
        this.host = host;
    }

    public ReceiverRegistrar(Context ctx) {
        target = ctx;
    }

    public ReceiverRegistrar(ReceiverHost host) {
        super();
        this.host = host;
    }

    public ReceiverRegistrar() {
    }

    public abstract void refresh();

    public abstract int priority();

    public abstract IntentFilter createFilter();

    public abstract Object parse(String str);

    public void register() {
        // Unregistering first means a second call replaces the earlier registration instead of
        // leaving two.
        this.unregister();
        IntentFilter filter = this.createFilter();
        // A filter with no actions registers nothing and leaves target null.
        if (filter.countActions() != 0) {
            if ((ConfigReceiver) this.target == null) {
                this.target = new ConfigReceiver(2, this);
            }
            ((ReceiverHost) this.host).context.registerReceiver(
                    (ConfigReceiver) this.target, filter);
        }
    }

    public void unregister() {
        ConfigReceiver receiver = (ConfigReceiver) this.target;
        if (receiver != null) {
            try {
                ((ReceiverHost) this.host).context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException e) {
            }
            this.target = null;
        }
    }

    // Returns one cached wrapper per menu item, creating it on first use.
    public MenuItem wrapMenuItem(MenuItem menuItem) {
        // Only MenuItemKey items are wrapped; any other item is returned unchanged and not cached.
        if (!(menuItem instanceof MenuItemKey)) {
            return menuItem;
        } else {
            MenuItemKey key = (MenuItemKey) menuItem;
            if ((MenuItemCache) this.host == null) {
                this.host = new MenuItemCache(0);
            }

            MenuItem mnuItem = (MenuItem) ((MenuItemCache) this.host).get(key);
            if (mnuItem == null) {
                mnuItem = new MenuItemWrapper((Context) this.target, key);
                ((MenuItemCache) this.host).put(key, mnuItem);
            }

            return mnuItem;
        }
    }

    @Override
    public ModelLoader build(TypeAdapterRegistry registry) {
        // The same class is the result type for both the File loader and the Uri loader.
        Class clazz = (Class) this.host;

        ModelLoader fileLoader = registry.get(File.class, clazz);
        ModelLoader uriLoader = registry.get(Uri.class, clazz);

        return new FileUriLoader((Context) this.target, fileLoader, uriLoader, clazz);
    }
}
