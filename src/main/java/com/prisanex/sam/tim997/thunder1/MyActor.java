/*
 * Scene2d actor that shows one of five textures. initResource must run before placeBolt, which
 * picks the texture and a random position; draw then renders it scaled.
 */
package com.prisanex.sam.tim997.thunder1;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Disposable;

import java.util.ArrayList;

/**
 * Draws one of five preloaded regions at a randomized position, scaled by MyGdxGame.scale*2.
 */
public class MyActor extends Actor  implements Disposable{
	ArrayList<TextureRegion> TexReArray = new ArrayList<TextureRegion>();
	AssetManager manager;
	Texture Dian;
	TextureRegion currentFrame;
	float XX = 0, YY = 0;
	/**
	 * Defaults used until the first placeBolt.
	 */
	float WW = 624, HH = 681;
	int boltIndex = 1;
	@Override
	public void draw(Batch batch, float parentAlpha){
		// boltIndex indexes TexReArray, which holds dian1..dian5 at 0..4, so boltIndex must stay in
		// 0–4.
		batch.draw(TexReArray.get(boltIndex), XX, YY , WW*MyGdxGame.scale*2, HH*MyGdxGame.scale*2);
	}
	
	@Override
	public Actor hit(float x, float y, boolean touchable){
		// Returns itself for any point, ignoring touchable, so it claims every touch that reaches
		// it.
		return this;
	}
	
	public void initResource(){

		for(int i = 1; i<6;i++){
			// Each asset is read after skipping Wallpaper.pkName.length() leading bytes; Dian ends
			// up holding the fifth texture.
			Dian = new Texture(new FileReader("data/dian"+i+".png", Wallpaper.mContext, Wallpaper.pkName.length()));
			Dian.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear); 			
			TexReArray.add(new TextureRegion (Dian));
		}
	}
	
	public void placeBolt(int i, float y){
		boltIndex=i;
		// X is a random value from -300 up to Dian's width minus 300.
		XX = Math.round(Math.random() * Dian.getWidth()) - 300;
		if(Wallpaper.screenStag){
			YY = y - TexReArray.get(boltIndex).getTexture().getHeight()*MyGdxGame.scale*2;
		}else{
			// Example with y = 1000 and scaled height 600: YY = 330, the gap 670 exceeds 600, so
			// YY becomes 400 and the texture's top lands at y.
			YY = y*0.33f;
			if(y - YY > TexReArray.get(boltIndex).getTexture().getHeight()*MyGdxGame.scale*2){
				YY = y - TexReArray.get(boltIndex).getTexture().getHeight()*MyGdxGame.scale*2;
			}	
		}

		// These are raw pixel sizes; draw applies MyGdxGame.scale*2.
		WW = TexReArray.get(boltIndex).getTexture().getWidth();
		HH = TexReArray.get(boltIndex).getTexture().getHeight();
	}

	@Override
	public void dispose() {
		for(TextureRegion region : TexReArray) region.getTexture().dispose();
		TexReArray.clear();
	}

}
