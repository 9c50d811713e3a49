// Hefe: high contrast and warm, burnt at the edges.
precision mediump float;
varying vec2 vTextureCoord;
uniform sampler2D sTexture;
uniform sampler2D sTexture2; // edge burn
uniform sampler2D sTexture3; // colour map
uniform sampler2D sTexture4; // gradient map
uniform sampler2D sTexture5; // soft light
uniform sampler2D sTexture6; // metal
uniform float strength;

void main() {
    vec3 src = texture2D(sTexture, vTextureCoord).rgb;
    vec3 c = (src - 0.5) * 1.25 + 0.5;
    c *= vec3(1.08, 1.0, 0.88);
    c *= mix(vec3(1.0), texture2D(sTexture2, vTextureCoord).rgb, 0.3);
    c = mix(c, texture2D(sTexture3, vec2(c.r, 0.5)).rgb, 0.1);
    float l = dot(c, vec3(0.299, 0.587, 0.114));
    c = mix(c, texture2D(sTexture4, vec2(l, 0.5)).rgb, 0.1);
    c = mix(c, texture2D(sTexture5, vTextureCoord).rgb, 0.05);
    c = mix(c, texture2D(sTexture6, vTextureCoord).rgb, 0.05);
    gl_FragColor = vec4(mix(src, clamp(c, 0.0, 1.0), strength), 1.0);
}
