/*
 * Turns layout resource ids and layout tags into generated view-binding objects for the layouts of
 * this module, through the data binding library's DataBinderMapper contract. A layout id is first
 * mapped to a small code from 1 to 27 in layoutIdToCode, and the switch in getDataBinder uses that
 * code to check the root view's tag and build the matching binding class. getLayoutId goes the
 * other way, from a tag string to a layout id, through InnerLayoutIdLookup.sKeys.
 * collectDependencies hands back the mappers of other modules so that the library can consult them
 * as well. Adding a layout means keeping layoutIdToCode, the switch cases and sKeys in step with
 * each other.
 */
package com.mc.cpyr.lib_common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import support.text.StringDecoder;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import core.module.common.ui.LayoutRes;
import core.module.common.ui.binding.AwardRedPacketBinder;
import core.module.common.ui.binding.RedPacketHolder;
import core.module.common.ui.binding.ObserverAdapter;
import core.module.common.ui.binding.LotteryRedPacketBinder;
import core.module.common.ui.binding.LotteryRedPacketSucBinder;
import core.module.common.ui.binding.PhraseWrongTipsBinder;
import core.module.common.ui.binding.StageDialogBinder;
import core.module.common.ui.binding.IntroGuideBinder;
import core.module.common.ui.binding.OpenRedPacketBinder;
import core.module.common.ui.binding.RenderInnerNativeBinder;
import core.module.common.ui.binding.DialogPageTemplateBinder;
import core.module.common.ui.binding.ToolbarBinder;
import core.module.common.ui.binding.UserWalletBinder;
import core.module.common.ui.binding.DialogViewBinder;
import core.module.common.ui.binding.RedPacketBinder;
import core.module.common.ui.binding.UnRedPacketBinder;
import core.module.common.ui.binding.WithdrawCashBinder;
import core.module.common.ui.binding.ClickedItem;
import core.module.common.ui.binding.PriorityQueue2;
import core.module.common.ui.binding.Host;
import core.module.common.ui.binding.FragmentManager;
import core.module.common.ui.binding.CacheItem;
import core.module.common.ui.binding.BaseAdapter;
import core.module.common.ui.binding.ItemAdapter;
import core.module.common.ui.binding.CoroutineDispatcher;
import core.module.common.ui.binding.AppContext;
import core.module.common.ui.binding.AdLifecycle;
import core.util.format.message.StringBuilderHelper;
import core.util.text.codec.StringCodec;

/**
 * Holds only static tables and builds a new binding object on each successful lookup, so it keeps
 * no per-instance state between calls.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps each layout resource id to the internal code used by the switch in getDataBinder.
  public static final SparseIntArray layoutIdToCode = new SparseIntArray(27);

  static {
    // Codes run from 1 to 27 without gaps and each one has a case in the single-view
    // getDataBinder, so a new entry needs both a new code and a new case.
    layoutIdToCode.put(LayoutRes.libcommon_ad_render_banner_native, 1);
    layoutIdToCode.put(LayoutRes.libcommon_dialog_award, 2);
    layoutIdToCode.put(LayoutRes.libcommon_dialog_award_double_red_packet, 3);
    layoutIdToCode.put(LayoutRes.libcommon_dialog_award_red_packet, 4);
    layoutIdToCode.put(LayoutRes.libcommon_dialog_card_reissue, 5);
    layoutIdToCode.put(LayoutRes.libcommon_dialog_money_task, 6);
    layoutIdToCode.put(LayoutRes.libcommon_dialog_more_gold, 7);
    layoutIdToCode.put(LayoutRes.libcommon_dialog_red_packet, 8);
    layoutIdToCode.put(LayoutRes.libcommon_dialog_un_red_packet, 9);
    layoutIdToCode.put(LayoutRes.libcommon_dialog_withdraw_cash, 10);
    layoutIdToCode.put(LayoutRes.libcommon_fragment_cornucopia_rule_dialog, 11);
    layoutIdToCode.put(LayoutRes.libcommon_fragment_dial_suc_dialog, 12);
    layoutIdToCode.put(LayoutRes.libcommon_fragment_game_guide_dialog, 13);
    layoutIdToCode.put(LayoutRes.libcommon_fragment_gift_big_dialog, 14);
    layoutIdToCode.put(LayoutRes.libcommon_fragment_header, 15);
    layoutIdToCode.put(LayoutRes.libcommon_fragment_loading_dialog, 16);
    layoutIdToCode.put(LayoutRes.libcommon_fragment_lottery_red_packet, 17);
    layoutIdToCode.put(LayoutRes.libcommon_fragment_lottery_red_packet_suc, 18);
    layoutIdToCode.put(LayoutRes.libcommon_fragment_open_red_packet, 19);
    layoutIdToCode.put(LayoutRes.libcommon_fragment_phrase_wrong_tips_dialog, 20);
    layoutIdToCode.put(LayoutRes.libcommon_fragment_stage_dialolg, 21);
    layoutIdToCode.put(LayoutRes.libcommon_intro_guide_dialog, 22);
    layoutIdToCode.put(LayoutRes.libcommon_layout_cash_progress, 23);
    layoutIdToCode.put(LayoutRes.libcommon_render_inner_native, 24);
    layoutIdToCode.put(LayoutRes.libcommon_view_dialog_page_template, 25);
    layoutIdToCode.put(LayoutRes.libcommon_view_toolbar, 26);
    layoutIdToCode.put(LayoutRes.libcommon_view_user_wallet, 27);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, so a layout from another module
    // yields 0 here and falls through to the null return below.
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    // Only positive codes are handled here; for example, an unknown layoutId gives 0, skips the
    // whole block and returns null, which leaves the choice of binding to the other mappers.
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be checked against its expected tag, so
      // this is treated as an error rather than a miss.
      if(tag == null) {
        throw new RuntimeException(StringCodec.decode(new byte[] {
        }, 102));
      }
      // Each case follows the same steps: it compares the view's tag with the expected tag for
      // that code, throws IllegalArgumentException on a mismatch and otherwise constructs the
      // binding class from the component and the root view.
      switch(localizedLayoutId) {
        case  1: {
          // The decoded expected tag is the receiver of String.equals, so a tag that is not a
          // String, or a String with different text, never matches and leads to the exception.
          if(!StringCodec.decode(new byte[] {
              }, 246).equals(tag)) {
            // The tag that did not match is passed to the message helper along with the
            // StringBuilder, so the exception message is built from decoded text and that tag.
            throw new IllegalArgumentException(StringBuilderHelper.appendDecoded(new byte[] {
            }, 167, new StringBuilder(), tag));
          }
          // For example, with layoutId equal to LayoutRes.libcommon_ad_render_banner_native the
          // code is 1, and a matching tag leads to a new ObserverAdapter built around this view.
          return new ObserverAdapter(component, view);
        }
        case  2: {
          if(!StringCodec.decode(new byte[] {
              }, 60).equals(tag)) {
            throw new IllegalArgumentException(StringBuilderHelper.appendDecodedAlt(new byte[] {
            }, 170, new StringBuilder(), tag));
          }
          // Code 2 comes from LayoutRes.libcommon_dialog_award, so that layout is bound through
          // DialogViewBinder once its tag matches.
          return new DialogViewBinder(component, view);
        }
        case  3: {
          if(!StringCodec.decode(new byte[] {
              }, 170).equals(tag)) {
            throw new IllegalArgumentException(StringBuilderHelper.appendDecodedAlt(new byte[] {
            }, 231, new StringBuilder(), tag));
          }
          return new BaseAdapter(component, view);
        }
        case  4: {
          if(!StringCodec.decode(new byte[] {
              }, 161).equals(tag)) {
            throw new IllegalArgumentException(StringBuilderHelper.appendDecodedAlt(new byte[] {
            }, 169, new StringBuilder(), tag));
          }
          return new AwardRedPacketBinder(component, view);
        }
        case  5: {
          if(!StringCodec.decode(new byte[] {
              }, 208).equals(tag)) {
            throw new IllegalArgumentException(StringBuilderHelper.appendDecodedAlt(new byte[] {
            }, 45, new StringBuilder(), tag));
          }
          return new RedPacketHolder(component, view);
        }
        case  6: {
          if(!StringCodec.decode(new byte[] {
              }, 81).equals(tag)) {
            throw new IllegalArgumentException(StringBuilderHelper.appendDecoded(new byte[] {
            }, 111, new StringBuilder(), tag));
          }
          return new AdLifecycle(component, view);
        }
        case  7: {
          // The expected tag in this case comes from StringDecoder.decodeBytes rather than
          // StringCodec.decode, but the comparison is still String.equals against the view's tag.
          if(!StringDecoder.decodeBytes(new byte[] {
              }, 137).equals(tag)) {
            throw new IllegalArgumentException(StringBuilderHelper.appendDecoded(new byte[] {
            }, 31, new StringBuilder(), tag));
          }
          return new PriorityQueue2(component, view);
        }
        case  8: {
          if(!StringCodec.decode(new byte[] {
              }, 162).equals(tag)) {
            throw new IllegalArgumentException(StringBuilderHelper.appendDecodedAlt(new byte[] {
            }, 3, new StringBuilder(), tag));
          }
          return new RedPacketBinder(component, view);
        }
        case  9: {
          if(!StringDecoder.decodeBytes(new byte[] {
              }, 20).equals(tag)) {
            throw new IllegalArgumentException(StringBuilderHelper.appendDecodedAlt(new byte[] {
            }, 130, new StringBuilder(), tag));
          }
          return new UnRedPacketBinder(component, view);
        }
        case  10: {
          if(!StringCodec.decode(new byte[] {
              }, 144).equals(tag)) {
            throw new IllegalArgumentException(StringBuilderHelper.appendDecodedAlt(new byte[] {
            }, 140, new StringBuilder(), tag));
          }
          // Code 10 comes from LayoutRes.libcommon_dialog_withdraw_cash, so that layout is bound
          // through WithdrawCashBinder.
          return new WithdrawCashBinder(component, view);
        }
        case  11: {
          if(!StringDecoder.decodeBytes(new byte[] {
              }, 131).equals(tag)) {
            throw new IllegalArgumentException(StringBuilderHelper.appendDecoded(new byte[] {
            }, 228, new StringBuilder(), tag));
          }
          return new ItemAdapter(component, view);
        }
        case  12: {
          if(!StringDecoder.decodeBytes(new byte[] {
              }, 48).equals(tag)) {
            throw new IllegalArgumentException(StringBuilderHelper.appendDecoded(new byte[] {
            }, 173, new StringBuilder(), tag));
          }
          return new FragmentManager(component, view);
        }
        case  13: {
          if(!StringDecoder.decodeBytes(new byte[] {
              }, 114).equals(tag)) {
            throw new IllegalArgumentException(StringBuilderHelper.appendDecodedAlt(new byte[] {
            }, 183, new StringBuilder(), tag));
          }
          return new Host(component, view);
        }
        case  14: {
          if(!StringDecoder.decodeBytes(new byte[] {
              }, 29).equals(tag)) {
            throw new IllegalArgumentException(StringBuilderHelper.appendDecoded(new byte[] {
            }, 231, new StringBuilder(), tag));
          }
          // Code 14 comes from LayoutRes.libcommon_fragment_gift_big_dialog, so that layout is
          // bound through CoroutineDispatcher.
          return new CoroutineDispatcher(component, view);
        }
        case  15: {
          if(!StringCodec.decode(new byte[] {
              }, 17).equals(tag)) {
            throw new IllegalArgumentException(StringBuilderHelper.appendDecodedAlt(new byte[] {
            }, 161, new StringBuilder(), tag));
          }
          return new AppContext(component, view);
        }
        case  16: {
          if(!StringDecoder.decodeBytes(new byte[] {
              }, 155).equals(tag)) {
            throw new IllegalArgumentException(StringBuilderHelper.appendDecodedAlt(new byte[] {
            }, 117, new StringBuilder(), tag));
          }
          return new CacheItem(component, view);
        }
        case  17: {
          if(!StringDecoder.decodeBytes(new byte[] {
              }, 216).equals(tag)) {
            throw new IllegalArgumentException(StringBuilderHelper.appendDecoded(new byte[] {
            }, 55, new StringBuilder(), tag));
          }
          return new LotteryRedPacketBinder(component, view);
        }
        case  18: {
          if(!StringDecoder.decodeBytes(new byte[] {
              }, 252).equals(tag)) {
            throw new IllegalArgumentException(StringBuilderHelper.appendDecodedAlt(new byte[] {
            }, 4, new StringBuilder(), tag));
          }
          return new LotteryRedPacketSucBinder(component, view);
        }
        case  19: {
          if(!StringCodec.decode(new byte[] {
              }, 191).equals(tag)) {
            throw new IllegalArgumentException(StringBuilderHelper.appendDecodedAlt(new byte[] {
            }, 113, new StringBuilder(), tag));
          }
          return new OpenRedPacketBinder(component, view);
        }
        case  20: {
          if(!StringCodec.decode(new byte[] {
              }, 91).equals(tag)) {
            throw new IllegalArgumentException(StringBuilderHelper.appendDecoded(new byte[] {
            }, 122, new StringBuilder(), tag));
          }
          return new PhraseWrongTipsBinder(component, view);
        }
        case  21: {
          if(!StringCodec.decode(new byte[] {
              }, 173).equals(tag)) {
            throw new IllegalArgumentException(StringBuilderHelper.appendDecodedAlt(new byte[] {
            }, 240, new StringBuilder(), tag));
          }
          return new StageDialogBinder(component, view);
        }
        case  22: {
          if(!StringCodec.decode(new byte[] {
              }, 32).equals(tag)) {
            throw new IllegalArgumentException(StringBuilderHelper.appendDecodedAlt(new byte[] {
            }, 141, new StringBuilder(), tag));
          }
          return new IntroGuideBinder(component, view);
        }
        case  23: {
          if(!StringDecoder.decodeBytes(new byte[] {
              }, 63).equals(tag)) {
            throw new IllegalArgumentException(StringBuilderHelper.appendDecodedAlt(new byte[] {
            }, 96, new StringBuilder(), tag));
          }
          // Code 23 comes from LayoutRes.libcommon_layout_cash_progress, so that layout is bound
          // through ClickedItem.
          return new ClickedItem(component, view);
        }
        case  24: {
          if(!StringDecoder.decodeBytes(new byte[] {
              }, 189).equals(tag)) {
            throw new IllegalArgumentException(StringBuilderHelper.appendDecodedAlt(new byte[] {
            }, 172, new StringBuilder(), tag));
          }
          return new RenderInnerNativeBinder(component, view);
        }
        case  25: {
          if(!StringCodec.decode(new byte[] {
              }, 224).equals(tag)) {
            throw new IllegalArgumentException(StringBuilderHelper.appendDecoded(new byte[] {
            }, 192, new StringBuilder(), tag));
          }
          return new DialogPageTemplateBinder(component, view);
        }
        case  26: {
          if(!StringCodec.decode(new byte[] {
              }, 140).equals(tag)) {
            throw new IllegalArgumentException(StringBuilderHelper.appendDecodedAlt(new byte[] {
            }, 136, new StringBuilder(), tag));
          }
          return new ToolbarBinder(component, view);
        }
        case  27: {
          if(!StringCodec.decode(new byte[] {
              }, 191).equals(tag)) {
            throw new IllegalArgumentException(StringBuilderHelper.appendDecodedAlt(new byte[] {
            }, 54, new StringBuilder(), tag));
          }
          // Code 27 is the last entry in layoutIdToCode, so this is the last case that returns a
          // binding.
          return new UserWalletBinder(component, view);
        }
      }
    }
    // Reached only when the layout id is not in layoutIdToCode, since every code from 1 to 27
    // returns or throws inside the switch.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the lookup.
    if (tag == null) {
      return 0;
    }
    // The Integer is unboxed only after the null check, since unboxing a missing entry directly
    // would throw a NullPointerException.
    Integer tmpCode = InnerLayoutIdLookup.sKeys.get(tag);
    // Returns 0 for any tag not among the keys of sKeys, so 0 means "not a layout of this module"
    // to the caller.
    return tmpCode == null ? 0 : tmpCode;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view,
      int layoutId) {
    // A null or empty array has no root view to inspect, so null is returned before view[0] is
    // read.
    if(view == null || view.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    // Only the first root view's tag is checked, and only for layouts known to this module; a
    // missing tag there throws just as it does in the single-view overload.
    if(localizedLayoutId > 0 && view[0].getTag() == null) {
      throw new RuntimeException(StringDecoder.decodeBytes(new byte[] {
      }, 222));
    }
    // No binding is built from a view array in this class, so every call that does not throw
    // returns null, whether the layout is known or not.
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Gives null for every id, since this class keeps no table from binding ids to names.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list capacity of 14 equals the number of mappers added below, so the list does not grow
    // while it is filled.
    ArrayList<DataBinderMapper> localDefs = new ArrayList<DataBinderMapper>(14);
    // Each entry is a new mapper instance from another module or library, and the data binding
    // library asks these in turn when this mapper returns null or 0 for a layout or tag.
    localDefs.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    localDefs.add(new com.chad.library.DataBinderMapperImpl());
    localDefs.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    localDefs.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    localDefs.add(new com.dn.vi.ext.DataBinderMapperImpl());
    localDefs.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
    localDefs.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
    localDefs.add(new com.vellafen.admodule.DataBinderMapperImpl());
    localDefs.add(new com.vellafen.api.DataBinderMapperImpl());
    localDefs.add(new com.vellafen.openlib.DataBinderMapperImpl());
    localDefs.add(new com.tz.dln.h5play.DataBinderMapperImpl());
    localDefs.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    localDefs.add(new com.tz.gg.kits.DataBinderMapperImpl());
    localDefs.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    return localDefs;
  }

  // Maps layout tags to their layout resource ids.
  public static class InnerLayoutIdLookup {
    /**
     * Filled once in the static block below, when the nested class is first used, and only read
     * afterwards through getLayoutId.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(27);

    static {
      // Each key is a decoded tag string and each value is one of the 27 layout ids used in
      // layoutIdToCode; if two decoded keys were ever equal, the later put would overwrite the
      // earlier one.
      sKeys.put(StringCodec.decode(new byte[] {
      }, 164), LayoutRes.libcommon_ad_render_banner_native);
      sKeys.put(StringCodec.decode(new byte[] {
      }, 146), LayoutRes.libcommon_dialog_award);
      sKeys.put(StringCodec.decode(new byte[] {
      }, 76), LayoutRes.libcommon_dialog_award_double_red_packet);
      sKeys.put(StringDecoder.decodeBytes(new byte[] {
      }, 1), LayoutRes.libcommon_dialog_award_red_packet);
      sKeys.put(StringDecoder.decodeBytes(new byte[] {
      }, 157), LayoutRes.libcommon_dialog_card_reissue);
      sKeys.put(StringDecoder.decodeBytes(new byte[] {
      }, 238), LayoutRes.libcommon_dialog_money_task);
      sKeys.put(StringDecoder.decodeBytes(new byte[] {
      }, 149), LayoutRes.libcommon_dialog_more_gold);
      sKeys.put(StringCodec.decode(new byte[] {
      }, 136), LayoutRes.libcommon_dialog_red_packet);
      sKeys.put(StringCodec.decode(new byte[] {
      }, 218), LayoutRes.libcommon_dialog_un_red_packet);
      sKeys.put(StringCodec.decode(new byte[] {
      }, 64), LayoutRes.libcommon_dialog_withdraw_cash);
      sKeys.put(StringDecoder.decodeBytes(new byte[] {
      }, 105), LayoutRes.libcommon_fragment_cornucopia_rule_dialog);
      sKeys.put(StringCodec.decode(new byte[] {
      }, 136), LayoutRes.libcommon_fragment_dial_suc_dialog);
      sKeys.put(StringDecoder.decodeBytes(new byte[] {
      }, 143), LayoutRes.libcommon_fragment_game_guide_dialog);
      sKeys.put(StringCodec.decode(new byte[] {
      }, 201), LayoutRes.libcommon_fragment_gift_big_dialog);
      sKeys.put(StringCodec.decode(new byte[] {
      }, 184), LayoutRes.libcommon_fragment_header);
      sKeys.put(StringDecoder.decodeBytes(new byte[] {
      }, 9), LayoutRes.libcommon_fragment_loading_dialog);
      sKeys.put(StringDecoder.decodeBytes(new byte[] {
      }, 5), LayoutRes.libcommon_fragment_lottery_red_packet);
      sKeys.put(StringCodec.decode(new byte[] {
      }, 109), LayoutRes.libcommon_fragment_lottery_red_packet_suc);
      sKeys.put(StringDecoder.decodeBytes(new byte[] {
      }, 15), LayoutRes.libcommon_fragment_open_red_packet);
      sKeys.put(StringDecoder.decodeBytes(new byte[] {
      }, 17), LayoutRes.libcommon_fragment_phrase_wrong_tips_dialog);
      sKeys.put(StringDecoder.decodeBytes(new byte[] {
      }, 193), LayoutRes.libcommon_fragment_stage_dialolg);
      sKeys.put(StringCodec.decode(new byte[] {
      }, 181), LayoutRes.libcommon_intro_guide_dialog);
      sKeys.put(StringDecoder.decodeBytes(new byte[] {
      }, 208), LayoutRes.libcommon_layout_cash_progress);
      sKeys.put(StringCodec.decode(new byte[] {
      }, 173), LayoutRes.libcommon_render_inner_native);
      sKeys.put(StringDecoder.decodeBytes(new byte[] {
      }, 55), LayoutRes.libcommon_view_dialog_page_template);
      sKeys.put(StringDecoder.decodeBytes(new byte[] {
      }, 114), LayoutRes.libcommon_view_toolbar);
      sKeys.put(StringCodec.decode(new byte[] {
      }, 239), LayoutRes.libcommon_view_user_wallet);
    }
  }
}
