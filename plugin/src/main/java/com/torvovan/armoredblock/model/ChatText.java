/*
 * Builds one chat message from a root part and an ordered list of extra text segments. The root
 * part has optional raw text, color and insertion. Each segment may carry one click event and one
 * hover event. Segments are appended in call order, and the set methods attach events to whichever
 * segment was added last, so those calls must follow the text they decorate. read turns the whole
 * state into a JSON object and hands its string form to ChatUtil.format for the result.
 */
package com.torvovan.armoredblock.model;

import com.torvovan.armoredblock.enums.ChatEventAction;
import com.torvovan.armoredblock.system.ChatUtil;
import com.torvovan.armoredblock.system.TextComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.simple.JSONObject;

public class ChatText extends TextComponent {

	private String rawText = null;
	private String color = null;
	private String insertion = null;
	
	private List<String> texts = new ArrayList<>();
	
	/**
	 * Click and hover data sit in parallel maps keyed by segment position in texts; a segment with
	 * no entry simply has no event.
	 */
	private HashMap<Integer, ChatEventAction> clickActions = new HashMap<>();
	private HashMap<Integer, ChatEventAction> hoverActions = new HashMap<>();
	
	private HashMap<Integer, String> clickValues = new HashMap<>();
	private HashMap<Integer, String> hoverValues = new HashMap<>();
	
	public ChatText() {
		
	}
	public ChatText(String rawText) {
		
		this.rawText = rawText;
	}
	public ChatText(String rawText, String color) {
		
		this.rawText = rawText;
		this.color = color;
	}
	public ChatText(String rawText, String color, String insertion) {
		
		this.rawText = rawText;
		this.color = color;
		this.insertion = insertion;
	}
	
	/*
	 * Setter
	 */
	
	public final ChatText setRawText(String rawText) {
		
		this.rawText = rawText;
		return this;
	}
	
	public final ChatText setColor(String color) {
		
		this.color = color;
		return this;
	}
	
	public final ChatText setInsertion(String insertion) {
		
		this.insertion = insertion;
		return this;
	}
	
	public final ChatText addText(String text) {
		
		this.texts.add(text);
		return this;
	}
	
	/**
	 * Attaches to the last added segment (size minus one). With no segments yet, or when
	 * isClickable rejects the option, nothing changes. A second call on the same segment replaces
	 * the earlier action and value.
	 */
	public final ChatText setClick(ChatEventAction jsonOption, String value) {
		
		if (this.isAvailable() && isClickable(jsonOption)) {
			
			this.clickActions.put(this.getIndex(), jsonOption);
			this.clickValues.put(this.getIndex(), value);
		}
		
		return this;
	}
	
	/**
	 * Appends the text and binds the event to its new index in one step; for example, after one
	 * addText call the new segment lands at index 1. If isClickable rejects the option, the text
	 * is not added either.
	 */
	public final ChatText addClick(String text, ChatEventAction jsonOption, String value) {
		
		if (isClickable(jsonOption)) {
			
			this.addText(text);
			this.clickActions.put(this.getIndex(), jsonOption);
			this.clickValues.put(this.getIndex(), value);
		}
		
		return this;
	}
	
	public final ChatText setHover(ChatEventAction jsonOption, String value) {
		
		if (this.isAvailable() && isHoverable(jsonOption)) {
			
			this.hoverActions.put(this.getIndex(), jsonOption);
			this.hoverValues.put(this.getIndex(), value);
		}
		
		return this;
	}
	
	/**
	 * As with addClick, a rejected option drops the text as well.
	 */
	public final ChatText addHover(String text, ChatEventAction jsonOption, String value) {
		
		if (isHoverable(jsonOption)) {
			
			this.addText(text);
			this.hoverActions.put(this.getIndex(), jsonOption);
			this.hoverValues.put(this.getIndex(), value);
		}
		
		return this;
	}
	
	/*
	 * Get Object
	 */
	
	public final String getRawText() {
		
		return this.rawText;
	}
	
	public final String getColor() {
		
		return this.color;
	}
	
	public final String getInsertion() {
		
		return this.insertion;
	}
	
	public final int getSize() {
		
		return this.texts.size();
	}
	
	public final String getText(int index) {
		
		return index < this.getSize() && index >= 0 ? this.texts.get(index) : null;
	}
	
	public final ChatEventAction getClickAction(int index) {
		
		return this.clickActions.get(index);
	}
	
	public final String getClickValue(int index) {
		
		return this.clickValues.get(index);
	}
	
	public final ChatEventAction getHoverAction(int index) {
		
		return this.hoverActions.get(index);
	}
	
	public final String getHoverValue(int index) {
		
		return this.hoverValues.get(index);
	}
	
	/*
	 * Has Object
	 */
	
	public final boolean hasText(int index) {
		
		return index < this.getSize() && index >= 0;
	}
	
	public final boolean hasRawText() {
		
		if (this.rawText != null) {
			
			return true;
		}
		
		return false;
	}
	
	public final boolean hasColor() {
		
		if (this.color != null) {
			
			return true;
		}
		
		return false;
	}
	
	public final boolean hasInsertion() {
		
		if (this.insertion != null) {
			
			return true;
		}
		
		return false;
	}
	
	public final boolean hasClick(int index) {
		
		// Any index outside the segment list gives false before the map is consulted.
		return this.hasText(index) ? this.clickActions.containsKey(index) : false;
	}
	
	public final boolean hasHover(int index) {
		
		return this.hasText(index) ? this.hoverActions.containsKey(index) : false;
		
	}
	
	/*
	 * Read Object
	 */
	
	public final String read() {
		
		HashMap<String, Object> map = new HashMap<>();
		
		// The root "text" key is always written, as an empty string when no raw text was set.
		if (this.hasRawText()) {
			
			map.put("text", this.getRawText());
			
		} else {
			
			map.put("text", "");
		}
		
		if (this.hasColor()) {
			
			map.put("color", this.getColor());
		}
		
		if (this.hasInsertion()) {
			
			map.put("insertion", this.getInsertion());
		}
		
		// Each segment becomes its own map with "text" and, when present, "clickEvent" or
		// "hoverEvent" objects holding the action name and value; one clickable segment gives
		// extra = [{text, clickEvent:{action, value}}].
		if (this.isAvailable()) {
			
			List<Object> extra = new ArrayList<>();
			
			for (int i = 0; i < this.getSize(); i++) {
				
				HashMap<String, Object> mapExtra = new HashMap<>();
				String text = this.getText(i);
				
				mapExtra.put("text", text);
				
				if (this.hasClick(i)) {
					
					HashMap<String, String> mapClick = new HashMap<>();
					mapClick.put("action", ChatEventAction.getActionName(this.getClickAction(i)));
					mapClick.put("value", this.getClickValue(i));
					mapExtra.put("clickEvent", mapClick);
				}
				
				if (this.hasHover(i)) {
					
					HashMap<String, String> mapHover = new HashMap<>();
					mapHover.put("action", ChatEventAction.getActionName(this.getHoverAction(i)));
					mapHover.put("value", this.getHoverValue(i));
					mapExtra.put("hoverEvent", mapHover);
				}
				
				extra.add(mapExtra);
			}
			
			if (!extra.isEmpty()) {
				
				map.put("extra", extra);
			}
		}
		
		// JSONObject serializes the nested maps and lists, and key order follows HashMap
		// iteration, which is unspecified.
		JSONObject jsonObject = new JSONObject(map);
		
		return ChatUtil.format(jsonObject.toString());
	}
	
	private final int getIndex() {
		
		return this.texts.size() - 1;
	}
	private final boolean isAvailable() {
		
		return !this.texts.isEmpty();
	}
}
