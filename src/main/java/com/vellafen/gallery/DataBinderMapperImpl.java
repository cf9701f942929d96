/*
 * Maps the gallery module's data-binding layouts to binding classes and passes on to the mappers
 * of other modules. A tag name resolves to a layout id through LayoutNameMap. layoutIdToCode then
 * turns that id into a code from 1 to 13, and the single-view getDataBinder switches on the code
 * to check the root view's tag and build the matching binding. Both tables are static and filled
 * once when their class loads, so they must stay in step. A layout missing from either table
 * yields 0 from getLayoutId or null from getDataBinder.
 */
package com.vellafen.gallery;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import core.text.StringDecoder;

import app.common.messages.codec.internal.MessageDecoder;
import app.lottie.codec.Base64Decoder;
import app.gallery.ui.LayoutRes;
import app.gallery.ui.binding.AlbumDialogBinder;
import app.gallery.ui.binding.BaseAdapter;
import app.gallery.ui.binding.BucketItemBinder;
import app.gallery.ui.binding.DialogViewBinder;
import app.gallery.ui.binding.FileInfo;
import app.gallery.ui.binding.FragmentManager;
import app.gallery.ui.binding.Host;
import app.gallery.ui.binding.ItemAdapter;
import app.gallery.ui.binding.NativeRenderBinder;
import app.gallery.ui.binding.ObserverAdapter;
import app.gallery.ui.binding.AdLifecycle;
import app.gallery.ui.binding.PriorityQueue2;
import app.gallery.ui.binding.RecycledFragmentBinder;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Codes start at 1 because SparseIntArray.get returns 0 for an absent key, and both
   * getDataBinder methods treat 0 as an unknown layout. The initial capacity matches the thirteen
   * entries below.
   */
  public static final SparseIntArray layoutIdToCode = new SparseIntArray(13);

  static {
    // Each code here must match a case in the single-view getDataBinder switch. For example,
    // cleanupx_dialog_album maps to 4, which builds an AlbumDialogBinder.
    layoutIdToCode.put(LayoutRes.cleanupx_activity_gallery, 1);
    layoutIdToCode.put(LayoutRes.cleanupx_activity_preview, 2);
    layoutIdToCode.put(LayoutRes.cleanupx_activity_recycled, 3);
    layoutIdToCode.put(LayoutRes.cleanupx_dialog_album, 4);
    layoutIdToCode.put(LayoutRes.cleanupx_dialog_album_guide, 5);
    layoutIdToCode.put(LayoutRes.cleanupx_dialog_recycled_confirm, 6);
    layoutIdToCode.put(LayoutRes.cleanupx_dialog_video, 7);
    layoutIdToCode.put(LayoutRes.cleanupx_fragment_recycled, 8);
    layoutIdToCode.put(LayoutRes.cleanupx_gallery_native_render, 9);
    layoutIdToCode.put(LayoutRes.cleanupx_item_bucket, 10);
    layoutIdToCode.put(LayoutRes.cleanupx_item_gallery, 11);
    layoutIdToCode.put(LayoutRes.cleanupx_item_gallery_preview, 12);
    layoutIdToCode.put(LayoutRes.cleanupx_item_recycled, 13);
  }

  /**
   * Multi-root overload. For a registered layout it only checks that the first view carries a tag
   * and throws a RuntimeException if it does not. Every path that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array skips the tag check, as does a layout id absent from layoutIdToCode,
    // which reads as 0.
    if (views != null && views.length != 0 && layoutIdToCode.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException(StringDecoder.decodeBytes(new byte[] {},10));
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray yields 0 for a layout this module never registered, so such layouts return
    // null here before the view is touched.
    int code = layoutIdToCode.get(layoutId);
    if(code <= 0) {
      return null;
    }
    // A missing tag raises a RuntimeException before any comparison, instead of falling through to
    // the per-layout checks.
    Object tag = view.getTag();
    if(tag == null) {
      throw new RuntimeException(Base64Decoder.decodeBase64(new byte[] {
      },147));
    }
    // Each case compares its decoded expected string with the view's tag using equals. On a
    // mismatch it throws IllegalArgumentException, with a message built from decoded text plus the
    // actual tag. Otherwise it returns a new binding of that case's class, built from the
    // component and the view. For example, code 7 with a matching tag returns a PriorityQueue2.
    switch(code) {
      case  1:
          if(!Base64Decoder.decodeBase64(new byte[] {
          },6).equals(tag)) {
            throw new IllegalArgumentException(MessageDecoder.decodeAppend(new byte[] {
            },250,new StringBuilder(),tag));
          }
        return new ObserverAdapter(component, view);
      case  2:
          if(!Base64Decoder.decodeBase64(new byte[] {
          },234).equals(tag)) {
            throw new IllegalArgumentException(MessageDecoder.decodeAppendTagged(new byte[] {
            },123,new StringBuilder(),tag));
          }
        return new DialogViewBinder(component, view);
      case  3:
          if(!StringDecoder.decodeBytes(new byte[] {
          },198).equals(tag)) {
            throw new IllegalArgumentException(MessageDecoder.decodeAppendTagged(new byte[] {
            },39,new StringBuilder(),tag));
          }
        return new BaseAdapter(component, view);
      case  4:
          if(!StringDecoder.decodeBytes(new byte[] {
          },201).equals(tag)) {
            throw new IllegalArgumentException(MessageDecoder.decodeAppendTagged(new byte[] {
            },57,new StringBuilder(),tag));
          }
        return new AlbumDialogBinder(component, view);
      case  5:
          if(!StringDecoder.decodeBytes(new byte[] {
          },232).equals(tag)) {
            throw new IllegalArgumentException(MessageDecoder.decodeAppend(new byte[] {
            },90,new StringBuilder(),tag));
          }
        return new FileInfo(component, view);
      case  6:
          if(!StringDecoder.decodeBytes(new byte[] {
          },80).equals(tag)) {
            throw new IllegalArgumentException(MessageDecoder.decodeAppendTagged(new byte[] {
            },15,new StringBuilder(),tag));
          }
        return new AdLifecycle(component, view);
      case  7:
          if(!Base64Decoder.decodeBase64(new byte[] {
          },192).equals(tag)) {
            throw new IllegalArgumentException(MessageDecoder.decodeAppend(new byte[] {
            },236,new StringBuilder(),tag));
          }
        return new PriorityQueue2(component, view);
      case  8:
          if(!Base64Decoder.decodeBase64(new byte[] {
          },232).equals(tag)) {
            throw new IllegalArgumentException(MessageDecoder.decodeAppendTagged(new byte[] {
            },15,new StringBuilder(),tag));
          }
        return new RecycledFragmentBinder(component, view);
      case  9:
          if(!StringDecoder.decodeBytes(new byte[] {
          },101).equals(tag)) {
            throw new IllegalArgumentException(MessageDecoder.decodeAppend(new byte[] {
            },30,new StringBuilder(),tag));
          }
        return new NativeRenderBinder(component, view);
      case  10:
          if(!StringDecoder.decodeBytes(new byte[] {
          },243).equals(tag)) {
            throw new IllegalArgumentException(MessageDecoder.decodeAppend(new byte[] {
            },6,new StringBuilder(),tag));
          }
        return new BucketItemBinder(component, view);
      case  11:
          if(!StringDecoder.decodeBytes(new byte[] {
          },155).equals(tag)) {
            throw new IllegalArgumentException(MessageDecoder.decodeAppendTagged(new byte[] {
            },140,new StringBuilder(),tag));
          }
        return new ItemAdapter(component, view);
      case  12:
          if(!StringDecoder.decodeBytes(new byte[] {
          },163).equals(tag)) {
            throw new IllegalArgumentException(MessageDecoder.decodeAppend(new byte[] {
            },222,new StringBuilder(),tag));
          }
        return new FragmentManager(component, view);
      case  13:
          if(!StringDecoder.decodeBytes(new byte[] {
          },233).equals(tag)) {
            throw new IllegalArgumentException(MessageDecoder.decodeAppendTagged(new byte[] {
            },232,new StringBuilder(),tag));
          }
        return new Host(component, view);
      // Reached only if layoutIdToCode holds a code with no case above, and then it returns null
      // like an unregistered layout.
      default: return null;
    }
  }

  /**
   * Resolves a layout tag name to its resource id through LayoutNameMap. A null or unknown name
   * gives 0, the same value getDataBinder reads as unregistered.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutNameMap.nameToLayoutId.get(tag);
    // Checking for null before unboxing keeps an unknown name from throwing a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps no binding-variable ids, so every id gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * Builds a new list of seventeen mappers on each call, in a fixed order: the androidx base
   * adapters mapper first, then the mappers of the other modules. The initial capacity equals the
   * number of entries, so the list never has to grow.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<>(17);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.guide.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
    result.add(new com.vellafen.admodule.DataBinderMapperImpl());
    result.add(new com.vellafen.api.DataBinderMapperImpl());
    result.add(new com.vellafen.baselib.DataBinderMapperImpl());
    result.add(new com.vellafen.cleancore.DataBinderMapperImpl());
    result.add(new com.vellafen.openlib.DataBinderMapperImpl());
    result.add(new com.vellafen.opensource.DataBinderMapperImpl());
    result.add(new com.tz.dln.h5play.DataBinderMapperImpl());
    result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    result.add(new com.tz.gg.kits.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the reverse table from layout tag names to resource ids. It is filled once, when the
   * nested class is first initialized, which happens on the first read of nameToLayoutId through
   * getLayoutId.
   */
  public static class LayoutNameMap {

    public static final HashMap<String, Integer> nameToLayoutId = new HashMap<>(13);

    static {
      // Keys are decoded when the class loads. If two keys decode to the same string, the later
      // put replaces the earlier id. Each id stored here also needs an entry in layoutIdToCode, or
      // getDataBinder returns null for that layout.
      nameToLayoutId.put(StringDecoder.decodeBytes(new byte[] {
      },90), LayoutRes.cleanupx_activity_gallery);
      nameToLayoutId.put(Base64Decoder.decodeBase64(new byte[] {
      },42), LayoutRes.cleanupx_activity_preview);
      nameToLayoutId.put(Base64Decoder.decodeBase64(new byte[] {
      },153), LayoutRes.cleanupx_activity_recycled);
      nameToLayoutId.put(Base64Decoder.decodeBase64(new byte[] {
      },245), LayoutRes.cleanupx_dialog_album);
      nameToLayoutId.put(StringDecoder.decodeBytes(new byte[] {
      },4), LayoutRes.cleanupx_dialog_album_guide);
      nameToLayoutId.put(Base64Decoder.decodeBase64(new byte[] {
      },73), LayoutRes.cleanupx_dialog_recycled_confirm);
      nameToLayoutId.put(StringDecoder.decodeBytes(new byte[] {
      },43), LayoutRes.cleanupx_dialog_video);
      nameToLayoutId.put(Base64Decoder.decodeBase64(new byte[] {
      },106), LayoutRes.cleanupx_fragment_recycled);
      nameToLayoutId.put(StringDecoder.decodeBytes(new byte[] {
      },196), LayoutRes.cleanupx_gallery_native_render);
      nameToLayoutId.put(StringDecoder.decodeBytes(new byte[] {
      },173), LayoutRes.cleanupx_item_bucket);
      nameToLayoutId.put(StringDecoder.decodeBytes(new byte[] {
      },69), LayoutRes.cleanupx_item_gallery);
      nameToLayoutId.put(StringDecoder.decodeBytes(new byte[] {
      },76), LayoutRes.cleanupx_item_gallery_preview);
      // This last entry pairs with code 13 in layoutIdToCode, whose case builds a Host.
      nameToLayoutId.put(StringDecoder.decodeBytes(new byte[] {
      },28), LayoutRes.cleanupx_item_recycled);
    }
  }
}
